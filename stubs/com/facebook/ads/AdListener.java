/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: only the members the app
 * calls. No ad network is reachable, so every load answers "no ad" (onError) on the main thread.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
