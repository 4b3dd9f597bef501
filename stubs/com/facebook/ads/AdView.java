/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: only the members the app
 * calls. No ad network is reachable, so every load answers "no ad" (onError) on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The banner's view; it stays empty, as no banner loads here.
 */
public class AdView extends View implements Ad {
    private final NoAd noAd = new NoAd(this);

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        noAd.listener = listener;
    }

    public void loadAd() {
        noAd.load();
    }

    public void destroy() {
    }
}
