/*
 * Shows a grid of weapon images that each play a matching sound when tapped. A tapped image turns
 * red and gets its border drawable back after 500 ms. One shared MediaPlayer field holds the
 * current sound; each tap stops and releases the previous player before creating a new one, and
 * the back paths and onDestroy release it too. A Facebook banner loads in onCreate and gives way
 * to an AdMob banner if it fails. Tapping the back image tries a Facebook interstitial, then an
 * AdMob one, and otherwise finishes at once; showInterstitialAdShow reads both interstitial
 * fields, which are assigned only in loadInterstitialAd, posted 250 ms after onCreate.
 */
package com.pelrivex.archangelsio;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SilahlarTopluActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {
    /**
     * Each field is bound in onCreate. The back image has its own listener, while the fourteen
     * weapon images all share this activity's onClick.
     */
    ImageView
            ak47, barrettmodel82a1, bazooka, berettam9, deserteagle, glock, grenade, minigun, mp5smg9mm, rpg7, sigp228, suicidebomber, thompson, uzi, back;
    /**
     * Holds the sound currently playing. It is replaced on every tap and released by stopPlaying,
     * the back image and onBackPressed, and the field keeps pointing at the released player
     * afterwards.
     */
    private MediaPlayer mplayer;
    Handler handler;

    AdView adView;
    com.google.android.gms.ads.AdView mAdView;
    /**
     * Base delay in milliseconds; onCreate posts the interstitial load at adDelay + 150, which is
     * 250 ms.
     */
    long adDelay = 100;
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Replaced on each interstitial load.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Posted once from onCreate, so the interstitial objects exist only after that delay has
     * passed.
     */
    private Runnable loadInterstitialAdRunnable = new Runnable() {
        public void run() {
            loadInterstitialAd();
        }
    };
    private Runnable loadAdRunnable = new Runnable() {
        public void run() {
            loadAd();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silahlar_toplu);


        back = findViewById(R.id.back);
        // Stops and releases the current sound before the interstitial path finishes the screen,
        // so playback does not carry on after the screen closes.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mplayer != null) {
                    try {
                        mplayer.stop();
                    } catch (Exception e) {

                    }
                    try {
                        mplayer.release();
                    } catch (Exception e) {

                    }

                }
                showInterstitialAdShow();
            }
        });


        ak47 = findViewById(R.id.ak47);
        barrettmodel82a1 = findViewById(R.id.barrettmodel82a1);
        bazooka = findViewById(R.id.bazooka);
        berettam9 = findViewById(R.id.berettam9);
        deserteagle = findViewById(R.id.deserteagle);
        glock = findViewById(R.id.glock);
        grenade = findViewById(R.id.grenade);
        minigun = findViewById(R.id.minigun);
        mp5smg9mm = findViewById(R.id.mp5smg9mm);
        rpg7 = findViewById(R.id.rpg7);
        sigp228 = findViewById(R.id.sigp228);
        suicidebomber = findViewById(R.id.suicidebomber);
        thompson = findViewById(R.id.thompson);
        uzi = findViewById(R.id.uzi);

        // onClick tells these images apart by view id, so any new image also needs a case there
        // and in silahSesiIdGetir.
        ak47.setOnClickListener(this);
        barrettmodel82a1.setOnClickListener(this);
        bazooka.setOnClickListener(this);
        berettam9.setOnClickListener(this);
        deserteagle.setOnClickListener(this);
        glock.setOnClickListener(this);
        grenade.setOnClickListener(this);
        minigun.setOnClickListener(this);
        mp5smg9mm.setOnClickListener(this);
        rpg7.setOnClickListener(this);
        sigp228.setOnClickListener(this);
        suicidebomber.setOnClickListener(this);
        thompson.setOnClickListener(this);
        uzi.setOnClickListener(this);


        handler = new Handler();


        // The banner is added to banner_container and loaded at once; the listener below switches
        // to the AdMob banner on failure.
        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to the AdMob banner when the Facebook banner fails
                adContainer.setVisibility(View.GONE);
                // mAdView is first assigned here, so the lifecycle methods guard it for null in
                // case the Facebook banner never failed.
                mAdView = findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);


            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();


        // This is a new Handler rather than the handler field, but it posts on the same main
        // thread.
        new Handler().postDelayed(loadInterstitialAdRunnable, adDelay + 150);


    }


    private void loadInterstitialAd() {

        // Each call builds fresh ad objects. The activity is the Facebook listener, so its
        // onInterstitialDismissed and onError receive this ad's events.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();

        // The AdMob interstitial only gets its unit id here; its request is made in
        // showInterstitialAd, which runs only after the Facebook interstitial reports an error.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // Dismissing the interstitial is the point at which the back-image exit completes.
        yap();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A Facebook interstitial failure starts the AdMob load, so the AdMob ad can be ready for
        // a later back tap.
        showInterstitialAd();
    }

    private void showInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is set right after the load call. Closing the ad finishes the screen, and a
        // load failure just leaves isLoaded false.
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                yap();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLoaded() {
            }

        });

    }

    /**
     * Common exit for every ad path: dismissed, closed, or nothing loaded.
     */
    private void yap() {
        finish();
    }


    private void showInterstitialAdShow() {

        // Each branch ends in finish, either directly or when the shown ad is dismissed or closed.
        // For example, with neither ad loaded, showInterstitial calls yap immediately.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            showInterstitial();
        }

    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            yap();
        }
    }


    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    private void loadAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * mAdView is non-null only after the AdMob banner was needed, so the Facebook banner is not
     * paused here.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Both banners are destroyed; either field may be null depending on which banner path ran.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // A sound still playing when the screen goes without the back image or key stops here.
        stopPlaying(mplayer);

        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Stays "" for an id that no case matches, and silahSesiIdGetir then returns 0.
        String silahadi = "";
        switch (v.getId()) {
            case R.id.ak47:
                silahadi = "ak47";

                break;
            case R.id.barrettmodel82a1:
                silahadi = "barrettmodel82a1";
                break;
            case R.id.bazooka:
                silahadi = "bazooka";
                break;
            case R.id.berettam9:
                silahadi = "berettam9";
                break;
            case R.id.deserteagle:
                silahadi = "deserteagle";
                break;
            case R.id.glock:
                silahadi = "glock";
                break;
            case R.id.grenade:
                silahadi = "grenade";
                break;
            case R.id.minigun:
                silahadi = "minigun";
                break;
            case R.id.mp5smg9mm:
                silahadi = "mp5smg9mm";
                break;
            case R.id.rpg7:
                silahadi = "rpg7";
                break;
            case R.id.sigp228:
                silahadi = "sigp228";
                break;
            case R.id.suicidebomber:
                silahadi = "suicidebomber";
                break;
            case R.id.thompson:
                silahadi = "thompson";
                break;
            case R.id.uzi:
                silahadi = "uzi";
                break;
            default:
                break;
        }

        // The view is looked up again by the same id; it stays red until the timer in islemYap
        // resets it.
        ImageView imageView = findViewById(v.getId());
        imageView.setBackgroundColor(Color.RED);

        int silahsesiid = silahSesiIdGetir(silahadi);
        atesSesiCal(silahsesiid, v);
    }

    /**
     * Maps a weapon name to its raw sound resource; some resource names differ from the weapon
     * names, for example "mp5smg9mm" maps to R.raw.mp5. An unknown name returns 0.
     */
    private int silahSesiIdGetir(String silahadi) {

        if (silahadi.equals("barrettmodel82a1")) {
            return R.raw.barrett;

        } else if (silahadi.equals("berettam9")) {
            return R.raw.beretta;

        } else if (silahadi.equals("minigun")) {
            return R.raw.minigun;

        } else if (silahadi.equals("mp5smg9mm")) {
            return R.raw.mp5;

        } else if (silahadi.equals("suicidebomber")) {
            return R.raw.suicidebomber;

        } else if (silahadi.equals("ak47")) {
            return R.raw.ak47;

        } else if (silahadi.equals("bazooka")) {
            return R.raw.bazooka;

        } else if (silahadi.equals("deserteagle")) {
            return R.raw.deserteagle;

        } else if (silahadi.equals("glock")) {
            return R.raw.glock;

        } else if (silahadi.equals("grenade")) {
            return R.raw.grenade;

        } else if (silahadi.equals("rpg7")) {
            return R.raw.rpg7;

        } else if (silahadi.equals("sigp228")) {
            return R.raw.sigp228;

        } else if (silahadi.equals("thompson")) {
            return R.raw.thompson;

        } else if (silahadi.equals("uzi")) {
            return R.raw.uzi;

        }
        return 0;
    }

    /**
     * Passes through to islemYap unchanged.
     */
    private void atesSesiCal(int silahsesiid, View v) {

        islemYap(silahsesiid, v);

    }

    private void islemYap(int silahsesiid, final View v) {


        // The previous sound is released before the field is overwritten, so only one player
        // exists at a time and rapid taps cut the previous sound off.
        stopPlaying(mplayer);


        mplayer = MediaPlayer.create(this, silahsesiid);
        mplayer.start();

        // Restore the border after the red highlight has shown for half a second
        new CountDownTimer(500, 500) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Each tap starts its own timer, so an earlier timer on the same image can reset
                // the border while a later tap's red highlight is still due.
                ImageView imageView = findViewById(v.getId());
                imageView.setBackgroundResource(R.drawable.border);
            }
        }.start();


        // isPlaying is set true just below, after start, and cleared here when the sound ends
        // naturally.
        mplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
            }
        });


        isPlaying = true;

    }

    /**
     * Stops and releases the given player, if there is one.
     */
    private void stopPlaying(MediaPlayer player) {

        // stop and release can throw, for example IllegalStateException when the player was
        // already released by the back image path before onDestroy. Each call is wrapped on its
        // own so release still runs if stop fails.
        if (player != null) {

            try {
                player.stop();
            } catch (Exception e) {

            }
            try {
                player.release();
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity, and the player is released afterwards in this
        // method.
        super.onBackPressed();

        if (mplayer != null) {
            try {
                mplayer.stop();
            } catch (Exception e) {

            }
            try {
                mplayer.release();
            } catch (Exception e) {

            }

        }
        finish();
    }

    /**
     * Tracks whether a sound is running; islemYap sets it to true on start and its completion
     * listener sets it back to false.
     */
    boolean isPlaying = false;
}
