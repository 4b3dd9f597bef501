/*
 * Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members the app
 * calls. No ad network is reachable, so no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load answers onAdFailedToLoad, posted to the main thread so that it reaches the listener set by
 * the time it runs.
 */
public class InterstitialAd {
    /** AdMob's code for a request that got no ad. */
    private static final int NO_FILL = 3;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    /**
     * No ad ever loads here.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
