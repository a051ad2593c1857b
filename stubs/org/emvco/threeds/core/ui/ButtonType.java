// Stands in for the ButtonType of the EMVCo 3-D Secure SDK specification, which no registry serves.
package org.emvco.threeds.core.ui;

public enum ButtonType {
    SUBMIT,
    RESEND
}
