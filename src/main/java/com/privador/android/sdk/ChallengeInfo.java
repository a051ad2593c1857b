/*
 * A mutable set of texts for one challenge screen. The app fills it through the setters before
 * ChallengeFlowActivity.start, and the fragment reads it while it builds its views. Every field
 * starts as null. The tests show that an optional text left unset makes its view hidden rather
 * than shown empty.
 */
package com.privador.android.sdk;

public class ChallengeInfo {
    /**
     * A public field with no accessor. The tests show that DISPLAY makes the warning icon visible
     * and that leaving it null hides the icon.
     */
    public ChallengeInfoTextIndicator headerIndicator;
    private String header;
    private String infoLabel;
    private String infoText;
    private String addInfoText;
    /**
     * The why label and the why text form an expandable pair. Per the tests, each tap on the label
     * area shows or hides the text.
     */
    private String whyInfoLabel;
    private String whyInfoText;
    /**
     * Per the tests, an expand label set without any expand text leaves its whole area hidden.
     */
    private String expandInfoLabel;
    private String expandInfoText;
    /**
     * Becomes the text of both the portrait and the landscape submit buttons.
     */
    private String submitLabel;
    /**
     * Becomes the text of both the portrait and the landscape resend buttons.
     */
    private String resendLabel;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getInfoLabel() {
        return infoLabel;
    }

    public void setInfoLabel(String infoLabel) {
        this.infoLabel = infoLabel;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getAddInfoText() {
        return addInfoText;
    }

    public void setAddInfoText(String addInfoText) {
        this.addInfoText = addInfoText;
    }

    public String getWhyInfoLabel() {
        return whyInfoLabel;
    }

    public void setWhyInfoLabel(String whyInfoLabel) {
        this.whyInfoLabel = whyInfoLabel;
    }

    public String getWhyInfoText() {
        return whyInfoText;
    }

    public void setWhyInfoText(String whyInfoText) {
        this.whyInfoText = whyInfoText;
    }

    public String getExpandInfoLabel() {
        return expandInfoLabel;
    }

    public void setExpandInfoLabel(String expandInfoLabel) {
        this.expandInfoLabel = expandInfoLabel;
    }

    public String getExpandInfoText() {
        return expandInfoText;
    }

    public void setExpandInfoText(String expandInfoText) {
        this.expandInfoText = expandInfoText;
    }

    public String getSubmitLabel() {
        return submitLabel;
    }

    public void setSubmitLabel(String submitLabel) {
        this.submitLabel = submitLabel;
    }

    public String getResendLabel() {
        return resendLabel;
    }

    public void setResendLabel(String resendLabel) {
        this.resendLabel = resendLabel;
    }
}
