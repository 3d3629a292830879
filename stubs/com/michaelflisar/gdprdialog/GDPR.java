// Stand-in for the GDPR consent dialog library (com.michaelflisar.gdprdialog) in this project:
// keeps the consent in SharedPreferences and asks for it with a plain AlertDialog.
package com.michaelflisar.gdprdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;

public class GDPR {

    public interface IGDPRCallback {
        void onConsentInfoUpdate(GDPRConsentState consentState, boolean isNewState);

        void onConsentNeedsToBeRequested(GDPRPreperationData data);
    }

    private static final String PREFERENCES_NAME = "gdpr_consent";
    private static final String KEY_CONSENT = "consent";
    private static final String KEY_LOCATION = "location";

    private static final GDPR INSTANCE = new GDPR();

    private Context context;

    private GDPR() {
    }

    public static GDPR getInstance() {
        return INSTANCE;
    }

    public GDPR init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /** The stored consent; before init or before any answer it is UNKNOWN (not personal). */
    public GDPRConsentState getConsentState() {
        if (context == null) {
            return new GDPRConsentState(GDPRConsent.UNKNOWN, GDPRLocation.UNDEFINED);
        }
        SharedPreferences preferences = preferences();
        return new GDPRConsentState(
                GDPRConsent.valueOf(preferences.getString(KEY_CONSENT, GDPRConsent.UNKNOWN.name())),
                GDPRLocation.valueOf(preferences.getString(KEY_LOCATION, GDPRLocation.UNDEFINED.name())));
    }

    public void setConsent(GDPRConsentState consentState) {
        preferences().edit()
                .putString(KEY_CONSENT, consentState.getConsent().name())
                .putString(KEY_LOCATION, consentState.getLocation().name())
                .apply();
    }

    /** Answers at once through the activity: the stored consent, or a request to ask for one. */
    public <T extends Activity & IGDPRCallback> void checkIfNeedsToBeShown(T activity, GDPRSetup setup) {
        // The setup argument is ignored; only the stored consent decides between the two
        // callbacks.
        GDPRConsentState state = getConsentState();
        if (state.getConsent() != GDPRConsent.UNKNOWN) {
            activity.onConsentInfoUpdate(state, false);
        } else {
            // The location is never looked up, so the request always carries UNDEFINED and comes
            // back synchronously; the library may first determine whether the user is in the EEA,
            // asynchronously, before asking.
            activity.onConsentNeedsToBeRequested(new GDPRPreperationData(GDPRLocation.UNDEFINED));
        }
    }

    /** Asks with a dialog, stores the answer and reports it through onConsentInfoUpdate. */
    public <T extends Activity & IGDPRCallback> void showDialog(final T activity, GDPRSetup setup, final GDPRLocation location) {
        StringBuilder message = new StringBuilder("Ads in this app are served by:");
        for (GDPRNetwork network : setup.getNetworks()) {
            message.append("\n- ").append(network.getName());
        }
        if (setup.isShowPaidOrFreeInfoText()) {
            message.append("\n\nAds keep this app free.");
        }
        if (setup.getPrivacyPolicyLink() != null) {
            message.append("\n\nPrivacy policy: ").append(setup.getPrivacyPolicyLink());
        }
        message.append("\n\nMay the ads be personalised for you?");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Your consent")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Personal ads", (dialog, which) ->
                        answer(activity, GDPRConsent.PERSONAL_CONSENT, location))
                .setNegativeButton("Non-personal ads", (dialog, which) ->
                        answer(activity, GDPRConsent.NON_PERSONAL_CONSENT_ONLY, location));
        if (setup.isAllowNoConsent()) {
            builder.setNeutralButton("No consent", (dialog, which) ->
                    answer(activity, GDPRConsent.NO_CONSENT, location));
        }
        builder.show();
    }

    private void answer(IGDPRCallback callback, GDPRConsent consent, GDPRLocation location) {
        GDPRConsentState state = new GDPRConsentState(consent, location);
        setConsent(state);
        callback.onConsentInfoUpdate(state, true);
    }

    private SharedPreferences preferences() {
        if (context == null) {
            throw new IllegalStateException("GDPR.init(context) has not been called");
        }
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
