// Stand-in for the GDPR consent dialog library (com.michaelflisar.gdprdialog) in this project:
// an ad network named in the consent dialog.
package com.michaelflisar.gdprdialog;

public class GDPRNetwork {

    private final String name;

    public GDPRNetwork(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
