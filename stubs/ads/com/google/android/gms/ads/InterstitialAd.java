/*
 * Stand-in for the Google Mobile Ads SDK, which is not served: only the members the app calls.
 * No ad is loaded unless a test sets fill; a shown ad closes at once, as if dismissed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /** Set by a test only: loadAd then fills the ad. */
    public static boolean fill;

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Synchronous and silent here, unlike the SDK's asynchronous load.
        loaded = fill;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
