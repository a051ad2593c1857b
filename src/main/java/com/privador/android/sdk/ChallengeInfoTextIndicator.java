/*
 * The only value for ChallengeInfo.headerIndicator. Leaving that field null hides the warning
 * icon.
 */
package com.privador.android.sdk;

public enum ChallengeInfoTextIndicator {
    DISPLAY
}
