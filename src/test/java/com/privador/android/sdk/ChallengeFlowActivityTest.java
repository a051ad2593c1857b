/*
 * Robolectric tests that drive ChallengeFlowActivity the way an app does. Each test fills
 * ChallengeInfo, Branding and UiCustomization, calls start from a host activity, and builds the
 * activity from the intent that start fired. It then checks the views, dialogs and result. Inputs
 * must be set before start, because start copies them into static fields that onCreate reads;
 * reassigning branding after start changes nothing on screen. JUnit creates a new instance for
 * each test method, so every test begins with fresh inputs.
 */
package com.privador.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.emvco.threeds.core.ui.ButtonType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChallengeFlowActivityTest {
    private final ChallengeInfo info = new ChallengeInfo();
    private final UiCustomization uiCustomization = new UiCustomization();
    /**
     * Not final, so that the logo test can swap in a Branding with a bitmap before calling start.
     */
    private Branding branding = new Branding(null, null);
    private ChallengeFlowActivity activity;

    private ActivityController<ChallengeFlowActivity> start() {
        // A started host is needed because start calls startActivityForResult on it. Robolectric
        // records that intent instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChallengeFlowActivity.start(host, 1, info, branding, uiCustomization);
        // Builds the activity from the recorded intent. setup runs the lifecycle through to
        // visible, so the fragment's views exist before any lookup.
        ActivityController<ChallengeFlowActivity> controller = Robolectric.buildActivity(
                ChallengeFlowActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
        activity = controller.get();
        return controller;
    }

    /**
     * findViewById is generic, so an id whose view is not a TextView fails here with a
     * ClassCastException.
     */
    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsTextScreenWithAppsData() {
        start();
        // The fragment is looked up in android.R.id.content because onCreate adds it there.
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof TextFragment);
        assertSame(info, fragment.challengeInfo);
        assertSame(branding, fragment.branding);
        assertSame(uiCustomization, fragment.uiCustomization);
        assertEquals(UIType.TEXT, fragment.uiType);
        // The activity itself is the callback, so submit and error calls go straight to its
        // onSubmit and onError.
        assertSame(activity, fragment.callback);
    }

    @Test
    public void showsChallengeInfoAndHidesEmptyOptionalTexts() {
        info.headerIndicator = ChallengeInfoTextIndicator.DISPLAY;
        info.setHeader("Verify");
        info.setInfoText("Enter the code");
        info.setSubmitLabel("Submit");
        info.setResendLabel("Resend");
        start();
        assertEquals("Verify", text(R.id.info_header));
        assertEquals("Enter the code", text(R.id.info_text));
        // The info label and the additional text were never set, so both rows are hidden instead
        // of being shown empty.
        assertEquals(View.GONE, visibility(R.id.info_label));
        assertEquals(View.GONE, visibility(R.id.add_info_text));
        // DISPLAY is what shows the warning icon. The next test leaves headerIndicator null and
        // expects the icon to be GONE.
        assertEquals(View.VISIBLE, visibility(R.id.warning_icon));
        assertEquals("Submit", text(R.id.portrait_submit_btn));
        assertEquals("Submit", text(R.id.landscape_submit_btn));
        assertEquals("Resend", text(R.id.portrait_resend_btn));
        assertEquals("Resend", text(R.id.landscape_resend_btn));
    }

    @Test
    public void tapsExpandAndCollapseSectionsAndHideEmptyOnes() {
        info.setWhyInfoLabel("Why?");
        info.setWhyInfoText("Because");
        info.setExpandInfoLabel("More");
        start();
        int indicator = R.id.why_info_label1_expandability_indicator;
        assertEquals(View.GONE, visibility(R.id.why_info_text));
        // A collapsed section shows ▼ and an expanded one shows ▲. Each tap on the label area
        // flips both the text visibility and the arrow.
        assertEquals("▼", text(indicator));
        activity.findViewById(R.id.why_info_label1_area).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.why_info_text));
        assertEquals("▲", text(indicator));
        activity.findViewById(R.id.why_info_label1_area).performClick();
        assertEquals(View.GONE, visibility(R.id.why_info_text));
        assertEquals("▼", text(indicator));
        // The expand label has no expand text, so its whole area stays hidden.
        assertEquals(View.GONE, visibility(R.id.expand_info_label1_area));
        assertEquals(View.GONE, visibility(R.id.warning_icon));
    }

    @Test
    public void appliesUiCustomization() {
        // Every target gets a distinct ARGB value, so a colour applied to the wrong view would
        // fail one of the assertions.
        uiCustomization.setButtonTextColor(ButtonType.SUBMIT, 0xFF0000AA);
        uiCustomization.setButtonTextColor(ButtonType.RESEND, 0xFF00AA00);
        uiCustomization.setEditTextColor(0xFFAA0000);
        uiCustomization.setHeaderTextColor(0xFF111111);
        uiCustomization.setTextColor(0xFF222222);
        start();
        // Both orientations' buttons get the same colour, because UiCustomization keys button
        // colours only by ButtonType.
        assertEquals(0xFF0000AA, view(R.id.portrait_submit_btn).getCurrentTextColor());
        assertEquals(0xFF0000AA, view(R.id.landscape_submit_btn).getCurrentTextColor());
        assertEquals(0xFF00AA00, view(R.id.portrait_resend_btn).getCurrentTextColor());
        assertEquals(0xFF00AA00, view(R.id.landscape_resend_btn).getCurrentTextColor());
        assertEquals(0xFFAA0000, view(R.id.editText).getCurrentTextColor());
        assertEquals(0xFF111111, view(R.id.info_header).getCurrentTextColor());
        assertEquals(0xFF222222, view(R.id.info_text).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "land")
    public void turningThePhoneSwapsPortraitAndLandscapeParts() {
        // The land qualifier starts the screen in landscape, so the landscape part is the one
        // visible first.
        ActivityController<ChallengeFlowActivity> controller = start();
        // An OOB screen has no parts to swap: the turn must pass it by.
        activity.getSupportFragmentManager().beginTransaction().add(new OobFragment(), null).commitNow();
        assertEquals(View.GONE, visibility(R.id.portrait_part));
        assertEquals(View.VISIBLE, visibility(R.id.landscape_part));
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        // The activity instance survives the change, so the swap between parts happens in the
        // running screen rather than through recreation.
        assertSame(activity, controller.get());
        assertEquals(View.VISIBLE, visibility(R.id.portrait_part));
        assertEquals(View.GONE, visibility(R.id.landscape_part));
    }

    @Test
    public void showsIssuerLogoAndKeepsPlaceholderWithoutBitmap() {
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The drawable wraps this exact bitmap, so assertSame proves the logo reached issuer_img
        // as the same object.
        branding = new Branding(new BitmapDrawable(null, logo), null);
        start();
        assertSame(logo, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.issuer_img)).getDrawable()).getBitmap());
        // A null platform drawable leaves payment_system_img showing a ColorDrawable instead of a
        // bitmap.
        assertTrue(((ImageView) activity.findViewById(R.id.payment_system_img)).getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void submitReportsEmptyEntryThenReturnsTheEntry() {
        start();
        // Tapping submit while the EditText is still empty routes to onError, which shows a dialog
        // with the empty-entry string.
        activity.findViewById(R.id.portrait_submit_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.threeds_empty_entry_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button dismisses the dialog through a message on the main looper, so the
        // looper is idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // An error keeps the activity open so that a new entry can be submitted.
        assertFalse(activity.isFinishing());

        view(R.id.editText).setText("123456");
        // Both buttons share one listener, so the landscape button submits the same entry as the
        // portrait one.
        activity.findViewById(R.id.landscape_submit_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("123456", shadowOf(activity).getResultIntent().getStringExtra(ChallengeFlowActivity.CHALLENGE_DATA_ENTRY));
        assertTrue(activity.isFinishing());
    }
}
