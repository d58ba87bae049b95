/*
 * Stand-in for the Google Mobile Ads service, which no registry here serves and which is not
 * rebuilt: only the members that MainActivity calls, and no ad is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A request counts as a loaded ad; showing it uses it up and reports it closed at once. */
public class InterstitialAd {

    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
