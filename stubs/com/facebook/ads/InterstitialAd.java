/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: only the members the app
 * calls. No ad network is reachable, so every load answers "no ad" (onError) on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final NoAd noAd = new NoAd(this);

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        noAd.listener = listener;
    }

    public void loadAd() {
        noAd.load();
    }

    /**
     * No ad ever loads here.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        noAd.listener = null;
    }
}
