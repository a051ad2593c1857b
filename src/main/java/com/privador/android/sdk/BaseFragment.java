/*
 * Shared base for the challenge screen fragments. initUiComponents looks up optional views by id,
 * tags the header and buttons, and collects every view it finds in customizableViews.
 * customizeUiComponents later styles those views by type and tag, while populateChallengeInfo and
 * populateUiComponentsWithData copy challengeInfo text into them. The fields challengeInfo,
 * branding and uiCustomization are read without null checks, so they must be assigned first, and
 * initUiComponents must run after onCreate and before the populate and customize calls.
 */
package com.privador.android.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.emvco.threeds.core.ui.ButtonType;

public abstract class BaseFragment extends Fragment {
    /**
     * Package-private, so code in this package can assign these before the view is built.
     */
    ChallengeInfo challengeInfo;
    Branding branding;
    UiCustomization uiCustomization;
    private final Logger logger = new Logger(BaseFragment.class);

    UIType uiType;

    protected EditText editText;
    protected TextView expandInfoText;
    protected TextView expandInfoLabel1ExpandabilityIndicator;
    protected TextView whyInfoText;
    protected TextView whyInfoLabel1ExpandabilityIndicator;

    protected Button portraitSubmitBtn;
    protected Button portraitResendBtn;
    protected Button landscapeSubmitBtn;
    protected Button landscapeResendBtn;

    protected TextView addInfoText;

    protected View expandInfoLabel1Area;
    protected View whyInfoLabel1Area;

    /**
     * Stored through setCallback and exposed to subclasses; this class never calls it itself.
     */
    Callback callback;
    private TextView infoHeader;
    private TextView infoText;
    private TextView infoLabel;
    private TextView expandInfoLabel;
    private TextView whyInfoLabel;
    /**
     * Built in onCreate and filled by addCustomizable in the order initUiComponents finds the
     * views, which is also the order customizeUiComponents styles them in.
     */
    List<View> customizableViews;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customizableViews = new ArrayList<>();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // HtmlFragment and OobFragment keep their layout on rotation; every other subclass gets
        // the portrait/landscape swap.
        if (!(this instanceof HtmlFragment) && !(this instanceof OobFragment)) {
            changeOrientationView(getView(), newConfig);
        }
    }

    protected void initUiComponents(View view) {
        infoHeader = view.findViewById(R.id.info_header);
        if (infoHeader != null) {
            // The tag lets customizeUiComponents tell this header apart from plain text views and
            // apply header styling.
            infoHeader.setTag("HEADER_LABEL");
        }
        addCustomizable(infoHeader);
        ImageView imageView = view.findViewById(R.id.warning_icon);
        if (imageView != null) {
            // The icon is only ever switched to visible here, so with any other indicator value it
            // keeps the visibility set in the layout.
            if(challengeInfo.headerIndicator == ChallengeInfoTextIndicator.DISPLAY){
                imageView.setVisibility(View.VISIBLE);
            }
        }

        infoText = view.findViewById(R.id.info_text);
        addCustomizable(infoText);
        addInfoText = view.findViewById(R.id.add_info_text);
        if (addInfoText != null) {
            addCustomizable(addInfoText);
        }

        infoLabel = view.findViewById(R.id.info_label);
        addCustomizable(infoLabel);
        whyInfoLabel = view.findViewById(R.id.why_info_label);
        addCustomizable(whyInfoLabel);
        whyInfoText = view.findViewById(R.id.why_info_text);
        addCustomizable(whyInfoText);
        expandInfoLabel = view.findViewById(R.id.expand_info_label);
        addCustomizable(expandInfoLabel);
        expandInfoText = view.findViewById(R.id.expand_info_text);
        addCustomizable(expandInfoText);
        editText = view.findViewById(R.id.editText);
        addCustomizable(editText);

        portraitSubmitBtn = view.findViewById(R.id.portrait_submit_btn);
        if (portraitSubmitBtn != null) {
            // Both orientations' submit buttons share one tag, so each gets SUBMIT styling
            // whichever layout part is showing.
            portraitSubmitBtn.setTag("SUBMIT_BUTTON");
            addCustomizable(portraitSubmitBtn);
        }
        portraitResendBtn = view.findViewById(R.id.portrait_resend_btn);
        if (portraitResendBtn != null) {
            portraitResendBtn.setTag("RESEND_BUTTON");
            addCustomizable(portraitResendBtn);
        }

        landscapeSubmitBtn = view.findViewById(R.id.landscape_submit_btn);
        if (landscapeSubmitBtn != null) {
            landscapeSubmitBtn.setTag("SUBMIT_BUTTON");
            addCustomizable(landscapeSubmitBtn);
        }
        landscapeResendBtn = view.findViewById(R.id.landscape_resend_btn);
        if (landscapeResendBtn != null) {
            landscapeResendBtn.setTag("RESEND_BUTTON");
            addCustomizable(landscapeResendBtn);
        }

        // These areas and arrow indicators are not added to customizableViews, so they keep their
        // layout styling.
        whyInfoLabel1Area = view.findViewById(R.id.why_info_label1_area);
        whyInfoLabel1ExpandabilityIndicator = view.findViewById(R.id.why_info_label1_expandability_indicator);
        expandInfoLabel1Area = view.findViewById(R.id.expand_info_label1_area);
        expandInfoLabel1ExpandabilityIndicator = view.findViewById(R.id.expand_info_label1_expandability_indicator);
    }

    protected void populateChallengeInfo() {
        // The header and label are optional and hide when their text is empty, but infoText is
        // required and is set even when its content is empty.
        setTextOrHide(infoHeader, challengeInfo.getHeader());
        setTextOrHide(infoLabel, challengeInfo.getInfoLabel());

        populateRequiredTextView(infoText, challengeInfo.getInfoText());
    }

    protected void populateResendInformationLabel(Button resendInformationBtn) {
        setTextOrHide(resendInformationBtn, challengeInfo.getResendLabel());
    }

    protected void populateSubmitAuthenticationLabel(Button submitButton) {
        populateRequiredTextView(submitButton, challengeInfo.getSubmitLabel());
    }

    /**
     * If either part is missing, nothing changes. Landscape shows only the landscape part, and any
     * other orientation value shows only the portrait part.
     */
    protected void changeOrientationView(View view, Configuration configuration) {
        View portraitScreenPart = view.findViewById(R.id.portrait_part);
        View landscapePart = view.findViewById(R.id.landscape_part);
        if(portraitScreenPart == null || landscapePart == null){
            return;
        }
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitScreenPart.setVisibility(View.GONE);
            landscapePart.setVisibility(View.VISIBLE);
        } else {
            portraitScreenPart.setVisibility(View.VISIBLE);
            landscapePart.setVisibility(View.GONE);
        }
    }

    protected void populateUiComponentsWithData() {
        setTextOrHide(addInfoText, challengeInfo.getAddInfoText());
        setTextOrHide(whyInfoLabel, challengeInfo.getWhyInfoLabel());
        setTextOrHide(whyInfoText, challengeInfo.getWhyInfoText());
        setTextOrHide(expandInfoLabel, challengeInfo.getExpandInfoLabel());
        setTextOrHide(expandInfoText, challengeInfo.getExpandInfoText());
        // These toggles must be set up after the setTextOrHide calls above, because they test
        // whether the label is still visible and the text non-empty. For example, an empty
        // why-info label is set to GONE first, so its whole area is then hidden.
        setupExpandToggle(whyInfoLabel1Area, whyInfoLabel, whyInfoText, whyInfoLabel1ExpandabilityIndicator);
        setupExpandToggle(expandInfoLabel1Area, expandInfoLabel, expandInfoText, expandInfoLabel1ExpandabilityIndicator);
    }

    protected void customizeUiComponents() {
        for (View view : customizableViews){
            // Buttons and EditTexts are checked before the TextView branch because both extend
            // TextView and would otherwise get plain text styling. A button with neither tag
            // receives no customization.
            if (view instanceof Button){
                if ("SUBMIT_BUTTON".equals(view.getTag())) {
                    uiCustomization.customizeButton((Button) view, ButtonType.SUBMIT);
                } else if ("RESEND_BUTTON".equals(view.getTag())) {
                    uiCustomization.customizeButton((Button) view, ButtonType.RESEND);
                }
            } else if (view instanceof EditText){
                uiCustomization.customizeEditText((EditText) view);
            } else if (view instanceof TextView) {
                if ("HEADER_LABEL".equals(view.getTag())) {
                    uiCustomization.customizeHeaderLabel((TextView) view);
                } else {
                    uiCustomization.customizeTextView((TextView) view);
                }
            } else {
                logger.error("UICustomization does not support " + view.getClass() + " type!");
            }
        }
    }

    protected void initImageViews(View view) {
        // The logo is drawn only when both the image object and its bitmap exist; otherwise the
        // ImageView keeps its layout content. The cast assumes issuer_img is present in the
        // layout.
        if (branding.getIssuerLogo()!= null && branding.getIssuerLogo().getBitmap() != null) {
            ((ImageView) view.findViewById(R.id.issuer_img)).setImageBitmap(branding.getIssuerLogo().getBitmap());
        }

        if (branding.getPlatform() != null && branding.getPlatform().getBitmap() != null) {
            ((ImageView) view.findViewById(R.id.payment_system_img)).setImageBitmap(branding.getPlatform().getBitmap());
        }
    }

    protected void showDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity()).setMessage(message);
        // A null listener is replaced with a no-op, so the OK button just dismisses the dialog.
        if (null == onClickListener) {
            onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // empty
                }
            };
        }
        adb.setPositiveButton(getString(R.string.threeds_ok_label), onClickListener);
        adb.create();
        adb.show();
    }

    /**
     * Unlike setTextOrHide, this never hides the view and dereferences tv directly, so the view
     * must exist. Subclasses may override it.
     */
    protected void populateRequiredTextView(TextView tv, String content) {
        tv.setText(content);
    }

    /**
     * A null view is ignored. Null or empty content hides the view, and non-empty content sets the
     * text. A view that is already hidden is not made visible again.
     */
    private void setTextOrHide(TextView tv, String content) {
        if (tv != null) {
            if (TextUtils.isEmpty(content)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(content);
            }
        }
    }

    private void addCustomizable(View view) {
        if (view != null) {
            customizableViews.add(view);
        }
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The area is clickable only when the label is visible and the text is non-empty; otherwise
     * the whole area is hidden. Each click flips the text: GONE becomes VISIBLE with the up arrow,
     * then VISIBLE becomes GONE with the down arrow. The text starts in whatever visibility the
     * layout gives it.
     */
    private void setupExpandToggle(final View label1AreaView, final TextView label, final TextView text, final TextView label1Indicator) {
        if (label.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(text.getText())) {
            label1AreaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (text.getVisibility() == View.GONE) {
                        text.setVisibility(View.VISIBLE);
                        label1Indicator.setText(getString(R.string.up_arrow));
                    } else {
                        text.setVisibility(View.GONE);
                        label1Indicator.setText(getString(R.string.down_arrow));
                    }
                }
            });
        }else{
            label1AreaView.setVisibility(View.GONE);
        }
    }

    /**
     * Host-side hooks for submitting the challenge and reporting an error message, passed in
     * through setCallback.
     */
    interface Callback {

        void onSubmit();

        void onError(String message);
    }

}
