/*
 * Collects optional text colours from the app and applies them to the challenge views. Each setter
 * stores a value, and each customize method routes one view through applyTextColor. Button colours
 * are keyed by ButtonType in an EnumMap, so one colour covers both the portrait and landscape
 * buttons of that type.
 */
package com.privador.android.sdk;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

import org.emvco.threeds.core.ui.ButtonType;

/**
 * Text colours that the app sets. A view whose colour was not set keeps its own.
 */
public class UiCustomization {
    private final Map<ButtonType, Integer> buttonTextColors = new EnumMap<>(ButtonType.class);
    /**
     * Boxed so that null can mean "not set", since 0 is itself a valid colour int.
     */
    private Integer headerTextColor;
    private Integer textColor;
    private Integer editTextColor;

    public void setButtonTextColor(ButtonType buttonType, int color) {
        // A second call for the same type replaces the earlier colour.
        buttonTextColors.put(buttonType, color);
    }

    public void setHeaderTextColor(int color) {
        headerTextColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setEditTextColor(int color) {
        editTextColor = color;
    }

    void customizeButton(Button button, ButtonType buttonType) {
        applyTextColor(button, buttonTextColors.get(buttonType));
    }

    void customizeEditText(EditText editText) {
        applyTextColor(editText, editTextColor);
    }

    void customizeHeaderLabel(TextView textView) {
        applyTextColor(textView, headerTextColor);
    }

    void customizeTextView(TextView textView) {
        applyTextColor(textView, textColor);
    }

    private static void applyTextColor(TextView view, Integer color) {
        if (color != null) {
            view.setTextColor(color);
        }
    }
}
