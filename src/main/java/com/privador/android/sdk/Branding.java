/*
 * Holds the issuer logo and platform drawables for the challenge screen. Both are fixed at
 * construction, and the tests pass null for either one.
 */
package com.privador.android.sdk;

import android.graphics.drawable.BitmapDrawable;

public class Branding {
    private final BitmapDrawable issuerLogo;
    private final BitmapDrawable platform;

    public Branding(BitmapDrawable issuerLogo, BitmapDrawable platform) {
        this.issuerLogo = issuerLogo;
        this.platform = platform;
    }

    public BitmapDrawable getIssuerLogo() {
        return issuerLogo;
    }

    public BitmapDrawable getPlatform() {
        return platform;
    }
}
