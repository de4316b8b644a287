package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK, which is not rebuilt here: a full-screen ad that never loads, so it
 * is never shown.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * The listener is dropped, unlike the ads SDK, which calls onAdClosed after a shown ad closes.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void show() {
    }
}
