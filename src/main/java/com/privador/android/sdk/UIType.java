/*
 * UI kinds a challenge fragment can be marked with. ChallengeFlowActivity always sets TEXT.
 */
package com.privador.android.sdk;

public enum UIType {
    TEXT
}
