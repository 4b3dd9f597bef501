/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: only the members the app
 * calls. No ad network is reachable, so every load answers "no ad" (onError) on the main thread.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers an ad's load with onError, posted to the main thread so that it reaches the listener set
 * by the time it runs.
 */
final class NoAd {
    private final Ad ad;
    AdListener listener;

    NoAd(Ad ad) {
        this.ad = ad;
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError());
                }
            }
        });
    }
}
