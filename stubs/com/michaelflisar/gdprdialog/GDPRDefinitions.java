// Stand-in for the GDPR consent dialog library (com.michaelflisar.gdprdialog) in this project:
// the predefined ad networks the app names.
package com.michaelflisar.gdprdialog;

public final class GDPRDefinitions {

    public static final GDPRNetwork ADMOB = new GDPRNetwork("AdMob");

    private GDPRDefinitions() {
    }
}
