package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK, which is not rebuilt here: told when a shown ad closes.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
