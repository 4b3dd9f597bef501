/*
 * Main screen that plays short sound clips from ten switches, shows banner and interstitial ads,
 * and opens store pages in dialogs. Each switch's listener creates a MediaPlayer from a raw
 * resource when checked, stops and releases it when unchecked, and unchecks itself when the clip
 * completes. onPause and onStop stop playing clips and uncheck their switches unless the flag
 * stored under "arkaPlandaCalma" in the "my" preferences is true. The Facebook banner falls back
 * to a Google banner on error, and the Facebook interstitial falls back to a Google interstitial.
 * Every interstitial path ends in yap(), which opens SilahlarTopluActivity.
 */
package com.pelrivex.archangelsio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.ToggleButton;

import angtrim.com.fivestarslibrary.FiveStarsDialog;
import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements InterstitialAdListener {
    /**
     * Language code read from R.string.dil in onCreate. It is compared with "en" there and with
     * "tr" in four switch listeners, and it stays empty until onCreate runs.
     */
    String dil = "";
    ImageView pstore, telefon, minigame;
    /**
     * Google banner, looked up by id adView only when the Facebook banner reports an error or
     * loadAd runs.
     */
    com.google.android.gms.ads.AdView mAdView;
    /**
     * Facebook banner, created and added to banner_container in onCreate and destroyed in
     * onDestroy.
     */
    AdView adView;
    /**
     * Created by loadInterstitialAd with this activity as its listener. It stays null until the
     * delayed runnable runs, and showInterstitialAdShow calls isAdLoaded on it without a null
     * check.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Each loadInterstitialAd call replaces it.
     */
    InterstitialAd mInterstitialAd;
    ToggleButton toggleButtonArkaPlan;
    /**
     * Preferences file "my", opened with the application context, which holds the boolean
     * "arkaPlandaCalma".
     */
    SharedPreferences sharedPref;
    /**
     * Each switch is paired with the MediaPlayer field of the same suffix declared further down;
     * the listeners in switchBas and the calls in onPause and onStop rely on that pairing.
     */
    Switch switchSiren1;
    Switch switchSiren2;
    Switch switchMandal1;
    Switch switchMandal2;
    Switch switchcizirti1;
    Switch switchcizirti2;
    Switch switchanlasildiTamam1;
    Switch switchanlasildiTamam2;
    Switch switchuzunTelsiz1;
    Switch switchuzunTelsiz3;
    /**
     * In-memory copy of the stored preference. When true, onPause and onStop leave clips playing.
     */
    boolean arkaPlandaCalma;
    /**
     * Created in onCreate; the delayed interstitial load posts through a separate new Handler
     * instead.
     */
    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_main);
        dil = getString(R.string.dil);

        pstore = findViewById(R.id.pstore);
        telefon = findViewById(R.id.telefon);
        minigame = findViewById(R.id.minigame);

        // Both branches make pstore and telefon visible, so the value of dil does not change the
        // result of this step; minigame's visibility is left as the layout defines it.
        if (dil.equals("en")) {
            pstore.setVisibility(View.VISIBLE);
            telefon.setVisibility(View.VISIBLE);
        } else {
            pstore.setVisibility(View.VISIBLE);
            telefon.setVisibility(View.VISIBLE);
        }

        pstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from building or showing the dialog is swallowed, so a tap cannot
                // crash the activity.
                try {
                    showAllApp();
                } catch (Exception e) {

                }
            }
        });

        telefon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showSilahApp();
                } catch (Exception e) {

                }
            }
        });

        // A one-element array lets the anonymous listener change a value captured from this final
        // local. The count rises on every tap and only the value 2 takes the ad path. For example,
        // tap 1 opens SilahlarTopluActivity directly, tap 2 goes through showInterstitialAdShow,
        // and taps 3, 4 and later open it directly again.
        final int[] counter = { 0 };
        minigame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counter[0]++;
                if(counter[0]==2){
                    showInterstitialAdShow();
                }else{
                    startActivity(new Intent(MainActivity.this, SilahlarTopluActivity.class));
                }

            }
        });

        // The switches must be wired here, before any pause, because onPause and onStop pass these
        // Switch fields to sesDurdur.
        switchBas();


        toggleButtonArkaPlan = findViewById(R.id.toggleButtonArkaPlan);

        sharedPref = getApplicationContext().getSharedPreferences("my", Context.MODE_PRIVATE);
        // Defaults to false when the key has never been written, so clips stop on pause on first
        // launch.
        arkaPlandaCalma = sharedPref.getBoolean("arkaPlandaCalma", false);
        if (arkaPlandaCalma) {
            toggleButtonArkaPlan.setChecked(true);
        }

        // The click handler re-reads the stored value instead of trusting the toggle's own state,
        // flips it, writes it back and forces the toggle to match. For example, stored false
        // becomes stored true, the field becomes true and the toggle is checked.
        toggleButtonArkaPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPref.edit();
                arkaPlandaCalma = sharedPref.getBoolean("arkaPlandaCalma", false);
                if (arkaPlandaCalma) {
                    editor.putBoolean("arkaPlandaCalma", false);
                    arkaPlandaCalma = false;
                    toggleButtonArkaPlan.setChecked(false);
                } else {
                    editor.putBoolean("arkaPlandaCalma", true);
                    arkaPlandaCalma = true;
                    toggleButtonArkaPlan.setChecked(true);
                }
                // commit writes synchronously on the UI thread, so the new value is on disk before
                // the click returns; its boolean result is ignored.
                editor.commit();

            }
        });

        rateMyApp();

        handler = new Handler();

        // The banner uses a fixed height of 50 and goes into banner_container; banner_container2
        // receives no view here.
        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        final LinearLayout adContainer2 = findViewById(R.id.banner_container2);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // On a banner error, both Facebook containers are hidden, and the Google AdView is shown
        // and given a fresh request. Only errors trigger this fallback; a successful load leaves
        // the Google view untouched.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                mAdView = findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                adContainer2.setVisibility(View.GONE);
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

        // Request an ad
        adView.loadAd();

        // adDelay is an instance field initialized during construction, so it already holds 250
        // here even though it is declared below. The interstitials therefore start loading 250 ms
        // after onCreate.
        new Handler().postDelayed(loadInterstitialAdRunnable, adDelay);
    }

    /**
     * Delay in milliseconds before loadInterstitialAd runs.
     */
    long adDelay = 250;
    private Runnable loadInterstitialAdRunnable = new Runnable() {
        @Override
        public void run() {
            loadInterstitialAd();
        }
    };

    /**
     * Posting this runnable calls loadAd, which requests the Google banner.
     */
    private Runnable loadAdRunnable = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    /**
     * Starts loading the Facebook interstitial and creates the Google interstitial with its unit
     * id, but does not request the Google one. That request is made only in showInterstitialAd,
     * after the Facebook ad reports an error.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Closing the Facebook interstitial continues to SilahlarTopluActivity, so the user reaches
     * the screen they tapped for.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        yap();
    }

    /**
     * Called for failures of the Facebook interstitial, the only ad this activity is registered
     * on. It starts loading the Google interstitial so showInterstitial has something to display
     * later.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        showInterstitialAd();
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

    /**
     * Only requests the Google interstitial and attaches its listener; display happens in
     * showInterstitial. The listener must be in place before the ad is shown, because onAdClosed
     * is what continues to SilahlarTopluActivity.
     */
    private void showInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                yap();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    /**
     * Common end point of every interstitial path: it opens SilahlarTopluActivity.
     */
    private void yap() {
        startActivity(new Intent(MainActivity.this, SilahlarTopluActivity.class));
    }



    /**
     * Tries the Facebook interstitial first, then the Google one, and opens the screen directly
     * when neither has loaded. For example, a Facebook load error followed by a Google load still
     * in progress leads straight to yap().
     */
    private void showInterstitialAdShow() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            showInterstitial();
        }
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else {
            yap();
        }
    }

    /**
     * Shows the popup layout with two buttons. The positive button opens a store page through
     * ACTION_VIEW, and a failure to start it, such as no app handling the link, is swallowed. The
     * negative button only relies on the dialog's default dismissal.
     */
    public void showSilahApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.popup, null);
        builder.setView(view)
                .setPositiveButton(getString(R.string.ps), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.example.ringtones"));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                })
                .setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();
    }

    /**
     * Same flow as showSilahApp, using the popup2 layout and the store's developer page.
     */
    public void showAllApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.popup2, null);
        builder.setView(view)
                .setPositiveButton(getString(R.string.ps), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                })
                .setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy; the null check covers a destroy without
        // a completed onCreate.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Every switch follows one pattern. Checking it creates and starts a new player, unchecking it
     * stops and releases the current player, and completion unchecks the switch, which re-enters
     * the listener with false and releases the finished player.
     */
    private void switchBas() {
        switchSiren1 = findViewById(R.id.switchSiren1);
        switchSiren1.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // On the first uncheck, before any play, the player field is null and stopPlaying
                // does nothing.
                if (!isChecked) {
                    stopPlaying(mpSiren);
                } else {
                    mpSiren = MediaPlayer.create(MainActivity.this, R.raw.siren);
                    mpSiren.start();
                    // The completion listener is attached after start; when it fires,
                    // setChecked(false) runs this same listener, which calls stopPlaying and
                    // releases the player.
                    mpSiren.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchSiren1.setChecked(false);
                        }

                    });

                }
            }
        }));
        switchSiren2 = findViewById(R.id.switchSiren2);
        switchSiren2.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpSiren2);
                } else {
                    mpSiren2 = MediaPlayer.create(MainActivity.this, R.raw.siren2);
                    mpSiren2.start();
                    mpSiren2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchSiren2.setChecked(false);
                        }

                    });

                }
            }
        }));

        switchMandal1 = findViewById(R.id.mandal1);
        switchMandal1.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpMandal1);
                } else {
                    mpMandal1 = MediaPlayer.create(MainActivity.this, R.raw.mandal1);
                    mpMandal1.start();
                    mpMandal1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchMandal1.setChecked(false);
                        }
                    });
                }
            }
        }));
        switchMandal2 = findViewById(R.id.mandal2);
        switchMandal2.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpMandal2);
                } else {
                    mpMandal2 = MediaPlayer.create(MainActivity.this, R.raw.mandal2);
                    mpMandal2.start();
                    mpMandal2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchMandal2.setChecked(false);
                        }

                    });
                }
            }
        }));

        switchcizirti1 = findViewById(R.id.cizirti1);
        switchcizirti1.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpcizirti1);
                } else {
                    mpcizirti1 = MediaPlayer.create(MainActivity.this, R.raw.cizirti);
                    mpcizirti1.start();
                    mpcizirti1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchcizirti1.setChecked(false);
                        }

                    });
                }
            }
        }));
        switchcizirti2 = findViewById(R.id.cizirti2);
        switchcizirti2.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpcizirti2);
                } else {
                    // This switch wraps creation and start in a try block and repeats the same
                    // steps once in the catch. If the second attempt also throws, the exception is
                    // dropped and nothing unchecks the switch.
                    try {
                        mpcizirti2 = MediaPlayer.create(MainActivity.this, R.raw.cizirti2);
                        mpcizirti2.start();
                        mpcizirti2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                switchcizirti2.setChecked(false);
                            }

                        });
                    } catch (Exception e) {
                        try {
                            mpcizirti2 = MediaPlayer.create(MainActivity.this, R.raw.cizirti2);
                            mpcizirti2.start();
                            mpcizirti2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    switchcizirti2.setChecked(false);
                                }

                            });
                        } catch (Exception e2) {

                        }
                    }
                }
            }
        }));
        switchanlasildiTamam1 = findViewById(R.id.anlasildiTamam1);
        switchanlasildiTamam1.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpanlasildiTamam1);
                } else {

                    // Only "tr" selects the anlasilditamam clip; any other value, including "en"
                    // or empty, selects rogerthat. The same rule applies to the next three
                    // switches.
                    if (dil.equals("tr")) {
                        mpanlasildiTamam1 = MediaPlayer.create(MainActivity.this, R.raw.anlasilditamam);
                    } else {
                        mpanlasildiTamam1 = MediaPlayer.create(MainActivity.this, R.raw.rogerthat);
                    }
                    mpanlasildiTamam1.start();
                    mpanlasildiTamam1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchanlasildiTamam1.setChecked(false);
                        }

                    });

                }
            }
        }));
        switchanlasildiTamam2 = findViewById(R.id.anlasildiTamam2);
        switchanlasildiTamam2.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpanlasildiTamam2);
                } else {

                    if (dil.equals("tr")) {
                        mpanlasildiTamam2 = MediaPlayer.create(MainActivity.this, R.raw.anlasilmaditamam);
                    } else {
                        mpanlasildiTamam2 = MediaPlayer.create(MainActivity.this, R.raw.rogerthat2);
                    }
                    mpanlasildiTamam2.start();
                    mpanlasildiTamam2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchanlasildiTamam2.setChecked(false);
                        }
                    });
                }
            }
        }));


        switchuzunTelsiz1 = findViewById(R.id.uzunTelsiz1);
        switchuzunTelsiz1.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpuzunTelsiz1);
                } else {

                    if (dil.equals("tr")) {
                        mpuzunTelsiz1 = MediaPlayer.create(MainActivity.this, R.raw.uzuntelsiz);
                    } else {
                        mpuzunTelsiz1 = MediaPlayer.create(MainActivity.this, R.raw.uzuntelsizing);
                    }
                    mpuzunTelsiz1.start();
                    mpuzunTelsiz1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchuzunTelsiz1.setChecked(false);
                        }

                    });

                }
            }
        }));

        switchuzunTelsiz3 = findViewById(R.id.uzunTelsiz3);
        switchuzunTelsiz3.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    stopPlaying(mpuzunTelsiz3);
                } else {

                    if (dil.equals("tr")) {
                        mpuzunTelsiz3 = MediaPlayer.create(MainActivity.this, R.raw.uzuntelsiz2);
                    } else {
                        mpuzunTelsiz3 = MediaPlayer.create(MainActivity.this, R.raw.uzuntelsizing2);
                    }
                    mpuzunTelsiz3.start();
                    mpuzunTelsiz3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            switchuzunTelsiz3.setChecked(false);
                        }
                    });
                }
            }
        }));
    }

    /**
     * Null-safe: the player is stopped and then released, so it cannot be started again, and the
     * next check always creates a new one with MediaPlayer.create.
     */
    private void stopPlaying(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Requests a Google banner into the adView view. It is invoked through loadAdRunnable.
     */
    private void loadAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * One player per switch, null until its switch is first checked. After a release the field
     * still refers to the released object until the switch is checked again.
     */
    private MediaPlayer mpSiren;
    private MediaPlayer mpSiren2;
    private MediaPlayer mpMandal1;
    private MediaPlayer mpMandal2;
    private MediaPlayer mpcizirti1;
    private MediaPlayer mpcizirti2;
    private MediaPlayer mpanlasildiTamam1;
    private MediaPlayer mpanlasildiTamam2;
    private MediaPlayer mpuzunTelsiz1;
    private MediaPlayer mpuzunTelsiz3;


    @Override
    protected void onPause() {
        super.onPause();
        // sesDurdur unchecks each switch whose clip it stops, so the switch's own listener also
        // releases that player.
        if (!arkaPlandaCalma) {
            sesDurdur(mpSiren, switchSiren1);
            sesDurdur(mpSiren2, switchSiren2);
            sesDurdur(mpMandal1, switchMandal1);
            sesDurdur(mpMandal2, switchMandal2);
            sesDurdur(mpcizirti1, switchcizirti1);
            sesDurdur(mpcizirti2, switchcizirti2);
            sesDurdur(mpanlasildiTamam1, switchanlasildiTamam1);
            sesDurdur(mpanlasildiTamam2, switchanlasildiTamam2);
            sesDurdur(mpuzunTelsiz1, switchuzunTelsiz1);
            sesDurdur(mpuzunTelsiz3, switchuzunTelsiz3);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // sesDurdur skips players that are not playing, so repeating the loop after onPause
        // affects only clips started between the two calls.
        if (!arkaPlandaCalma) {
            sesDurdur(mpSiren, switchSiren1);
            sesDurdur(mpSiren2, switchSiren2);
            sesDurdur(mpMandal1, switchMandal1);
            sesDurdur(mpMandal2, switchMandal2);
            sesDurdur(mpcizirti1, switchcizirti1);
            sesDurdur(mpcizirti2, switchcizirti2);
            sesDurdur(mpanlasildiTamam1, switchanlasildiTamam1);
            sesDurdur(mpanlasildiTamam2, switchanlasildiTamam2);
            sesDurdur(mpuzunTelsiz1, switchuzunTelsiz1);
            sesDurdur(mpuzunTelsiz3, switchuzunTelsiz3);
        }
    }


    /**
     * Acts only on a non-null player that is playing. stop is followed by setChecked(false), which
     * fires the switch listener, and that listener's stopPlaying stops the player again and
     * releases it. isPlaying on a player already released by an earlier uncheck throws
     * IllegalStateException, which the catch absorbs.
     */
    private void sesDurdur(MediaPlayer player, Switch switchButton) {
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
                switchButton.setChecked(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the rating dialog with a feedback address, forced mode and an upper bound of 4.
     * Display is left to showAfter(2), so the library's own count decides when the dialog appears,
     * not this call.
     */
    private void rateMyApp() {

        new FiveStarsDialog(this, "feedback@mail.example")
                .setRateText(getString(R.string.rate_message))
                .setTitle(getString(R.string.rate))
                .setForceMode(true)
                .setUpperBound(4) // Market opened if a rating >= 5 is selected
                .setNegativeReviewListener(new NegativeReviewListener() {
                    // Both review listeners are empty, so ratings cause no action in this activity
                    // beyond what the library itself does.
                    @Override
                    public void onNegativeReview(int stars) {

                    }
                }) // OPTIONAL
                .setReviewListener(new ReviewListener() {
                    @Override
                    public void onReview(int stars) {

                    }
                }) // OPTIONAL
                .showAfter(2);

    }

}
