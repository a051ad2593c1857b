/*
 * Hosts the text challenge screen. start stores the app's data in static fields and launches the
 * activity class named by BuildConfig. Its onCreate then copies those fields into a new
 * TextFragment, which it adds as the whole content view. The fragment reports back through the
 * Callback methods: an error shows a dialog, and a submit returns the entry as a RESULT_OK extra
 * and closes the activity. start must run before onCreate, because the Intent carries no extras
 * and the static fields are the only route for the data.
 */
package com.privador.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class ChallengeFlowActivity extends FragmentActivity implements BaseFragment.Callback {
    public static final String CHALLENGE_DATA_ENTRY = "challengeDataEntry";

    private static ChallengeInfo challengeInfo;
    private static Branding branding;
    private static UiCustomization uiCustomization;

    private TextFragment fragment;

    public static void start(Activity activity, int requestCode, ChallengeInfo challengeInfo, Branding branding, UiCustomization uiCustomization) {
        ChallengeFlowActivity.challengeInfo = challengeInfo;
        ChallengeFlowActivity.branding = branding;
        ChallengeFlowActivity.uiCustomization = uiCustomization;
        activity.startActivityForResult(new Intent(activity, BuildConfig.CHALLENGE_ACTIVITY_CLASS), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new TextFragment();
        fragment.challengeInfo = challengeInfo;
        fragment.branding = branding;
        fragment.uiCustomization = uiCustomization;
        fragment.uiType = UIType.TEXT;
        fragment.setCallback(this);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    public void onSubmit() {
        // Reads the entry straight from the fragment's EditText. TextFragment calls onSubmit only
        // when that text is non-empty, so this path never returns an empty extra.
        setResult(RESULT_OK, new Intent().putExtra(CHALLENGE_DATA_ENTRY, fragment.editText.getText().toString()));
        finish();
    }

    @Override
    public void onError(String message) {
        fragment.showDialog(message, null);
    }
}
