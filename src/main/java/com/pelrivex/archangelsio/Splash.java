/*
 * Shows a full-screen ad at start-up and then opens MainActivity. onCreate requests a Facebook
 * interstitial, onAdLoaded shows it, and dismissing it starts MainActivity and finishes this
 * screen. On a Facebook error an AdMob interstitial is requested instead and shown once loaded,
 * and MainActivity starts when that ad closes or fails to load. Every hand-off goes through the
 * static ac, which onDestroy clears.
 */
package com.pelrivex.archangelsio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity implements InterstitialAdListener {

    /**
     * Static handle to the latest Splash, used by the ad callbacks to start MainActivity and
     * finish this screen. It is reassigned on each onCreate and cleared when that Splash is
     * destroyed.
     */
    public static Activity ac;


    private com.facebook.ads.InterstitialAd interstitialAd;

    com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the load so the callbacks that arrive later have an activity to start
        // MainActivity from.
        ac = this;
        // No layout is set, so the screen stays empty until an ad shows or the hand-off happens.
        loadInterstitialAd();


    }


    private void loadInterstitialAd() {

        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // The same start-and-finish steps repeat in both AdMob callbacks below, so each of the
        // three endings leaves the user in MainActivity.
        Intent intent = new Intent(ac, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ac.startActivity(intent);
        ac.finish();

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any Facebook interstitial error switches to AdMob instead of opening MainActivity
        // directly.
        showInterstitialAd();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


    // Fall back to an AdMob interstitial when the Facebook one fails
    private void showInterstitialAd() {

        // Created only on this fallback path, so mInterstitialAd stays null while the Facebook ad
        // is in use, which is why onDestroy checks it.
        mInterstitialAd = new InterstitialAd(Splash.this);
        mInterstitialAd.setAdUnitId(ac.getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent intent = new Intent(ac, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ac.startActivity(intent);
                ac.finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                Intent intent = new Intent(ac, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ac.startActivity(intent);
                ac.finish();

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
            }

        });

    }


    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // A fallback request that is still pending must not hand off from a Splash that is gone.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
        }
        // Only the Splash that still owns the static handle clears it, so a newer Splash that has
        // reassigned ac keeps its reference.
        if (ac == this) {
            ac = null;
        }
        super.onDestroy();
    }


}
