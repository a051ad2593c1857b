/*
 * The text-entry challenge screen. It inflates text_fragment, then lets the BaseFragment helpers
 * fill and style its views, and shows the portrait or landscape part to match the current
 * configuration. Both submit buttons share one listener, which hands control back to the activity
 * through callback: onError for an empty entry, onSubmit otherwise.
 */
package com.privador.android.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUiComponents(view);
        populateChallengeInfo();
        populateUiComponentsWithData();
        // Each label goes on both the portrait and the landscape button, because both exist in the
        // layout and only the part for the current orientation is visible.
        populateSubmitAuthenticationLabel(portraitSubmitBtn);
        populateSubmitAuthenticationLabel(landscapeSubmitBtn);
        populateResendInformationLabel(portraitResendBtn);
        populateResendInformationLabel(landscapeResendBtn);
        initImageViews(view);
        customizeUiComponents();
        changeOrientationView(view, getResources().getConfiguration());

        View.OnClickListener submitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero length, so an entry of just
                // spaces still counts as an entry and is submitted.
                if (TextUtils.isEmpty(editText.getText())) {
                    callback.onError(getString(R.string.threeds_empty_entry_message));
                } else {
                    callback.onSubmit();
                }
            }
        };
        portraitSubmitBtn.setOnClickListener(submitListener);
        landscapeSubmitBtn.setOnClickListener(submitListener);
    }
}
