/*
 * Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members the app
 * calls. No ad network is reachable, so no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner's view, inflated from a layout; it stays empty, as no banner loads here.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
