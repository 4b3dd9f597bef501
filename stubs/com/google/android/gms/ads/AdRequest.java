/*
 * Stand-in for the AdMob SDK (Google Mobile Ads), which is not served here: only the members the app
 * calls. No ad network is reachable, so no ad ever loads.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
