// Stand-in for the GDPR consent dialog library (com.michaelflisar.gdprdialog) in this project:
// what the consent dialog shows.
package com.michaelflisar.gdprdialog;

/**
 * Holds consent dialog options; each with-method sets one field and returns this instance so calls
 * chain.
 */
public class GDPRSetup {

    private final GDPRNetwork[] networks;
    private boolean allowNoConsent = true;
    private String privacyPolicyLink;
    private boolean showPaidOrFreeInfoText = true;

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = networks;
    }

    public GDPRSetup withAllowNoConsent(boolean allowNoConsent) {
        this.allowNoConsent = allowNoConsent;
        return this;
    }

    public GDPRSetup withPrivacyPolicy(String privacyPolicyLink) {
        this.privacyPolicyLink = privacyPolicyLink;
        return this;
    }

    public GDPRSetup withShowPaidOrFreeInfoText(boolean showPaidOrFreeInfoText) {
        this.showPaidOrFreeInfoText = showPaidOrFreeInfoText;
        return this;
    }

    GDPRNetwork[] getNetworks() {
        return networks;
    }

    boolean isAllowNoConsent() {
        return allowNoConsent;
    }

    String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    boolean isShowPaidOrFreeInfoText() {
        return showPaidOrFreeInfoText;
    }
}
