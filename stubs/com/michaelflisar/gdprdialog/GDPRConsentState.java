// Stand-in for the GDPR consent dialog library (com.michaelflisar.gdprdialog) in this project:
// a consent answer with the location it was given for.
package com.michaelflisar.gdprdialog;

public class GDPRConsentState {

    private final GDPRConsent consent;
    private final GDPRLocation location;

    public GDPRConsentState(GDPRConsent consent, GDPRLocation location) {
        this.consent = consent;
        this.location = location;
    }

    public GDPRConsent getConsent() {
        return consent;
    }

    public GDPRLocation getLocation() {
        return location;
    }
}
