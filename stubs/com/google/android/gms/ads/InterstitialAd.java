// Stand-in for the Google Mobile Ads SDK: shows no ad, uses no network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed at once without displaying anything, unlike the SDK, which calls it after
     * the user closes the ad.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
