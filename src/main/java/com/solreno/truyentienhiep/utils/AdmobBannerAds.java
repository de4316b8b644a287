/*
 * A single shared helper that starts a new default ad request on each AdView passed to loadBanner;
 * it keeps no state of its own.
 */
package com.solreno.truyentienhiep.utils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads banner ads into the views that show them.
 */
public class AdmobBannerAds {
    private static AdmobBannerAds instance;

    public static AdmobBannerAds getInstance() {
        if (instance == null) {
            instance = new AdmobBannerAds();
        }
        return instance;
    }

    public void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
