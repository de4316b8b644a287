/*
 * Keeps one shared interstitial ad: init creates it and starts loading it. showFullAds shows the
 * ad once loading has finished, or otherwise goes straight to the listener. Either way the
 * caller's next step belongs in the listener, so it runs after the ad is dismissed, or at once
 * when there is no ad to show.
 */
package com.solreno.truyentienhiep.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One full-screen ad; showFullAds calls the listener once it is closed, or at once without one.
 */
public class AdmobFullAds {
    private static AdmobFullAds instance;
    private InterstitialAd interstitialAd;

    public static AdmobFullAds getInstance() {
        if (instance == null) {
            instance = new AdmobFullAds();
        }
        return instance;
    }

    public void init(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showFullAds(final AdCloseListener listener) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    listener.onAdClosed();
                }
            });
            interstitialAd.show();
        } else {
            listener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
