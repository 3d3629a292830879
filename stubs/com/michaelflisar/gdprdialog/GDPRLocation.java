// Stand-in for the GDPR consent dialog library (com.michaelflisar.gdprdialog) in this project:
// where the user is (this stand-in never looks it up, so it stays UNDEFINED).
package com.michaelflisar.gdprdialog;

public enum GDPRLocation {
    UNDEFINED,
    IN_EAA_OR_UNKNOWN,
    NOT_IN_EAA
}
