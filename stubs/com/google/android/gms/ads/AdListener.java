/*
 * Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members the app
 * calls. No ad network is reachable, so no ad ever loads.
 */
package com.google.android.gms.ads;

/**
 * Every callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
