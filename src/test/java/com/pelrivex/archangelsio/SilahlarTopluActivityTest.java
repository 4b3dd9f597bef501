/*
 * Checks the weapons screen under Robolectric. A tap plays that weapon's clip and turns the button
 * red for half a second, and a new tap releases the previous player. Both the back image and the
 * back key release the sound and finish, unless a loaded interstitial is shown first. Tests
 * replace the activity's interstitial field directly to control whether an ad counts as loaded.
 */
package com.pelrivex.archangelsio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SilahlarTopluActivityTest {
    private SilahlarTopluActivity activity;

    @Before
    public void setUp() {
        Clips.setUp();
        activity = Robolectric.buildActivity(SilahlarTopluActivity.class).setup().get();
        // Lets the ad failures posted during setup run before any test acts.
        idle(1000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void weaponTapPlaysItsClipAndFlashesRedForHalfASecond() {
        activity.ak47.performClick();
        assertEquals(R.raw.ak47, Clips.last().getSourceResId());
        assertEquals(State.STARTED, Clips.last().getState());
        assertEquals(Color.RED, ((ColorDrawable) activity.ak47.getBackground()).getColor());

        idle(500);
        // After 500 ms the background must be the border drawable again, checked by its resource
        // id.
        assertEquals(R.drawable.border, shadowOf(activity.ak47.getBackground()).getCreatedFromResId());
    }

    @Test
    public void newTapCutsTheLastClip() {
        activity.barrettmodel82a1.performClick();
        ShadowMediaPlayer first = Clips.last();
        activity.uzi.performClick();
        // END means the first player was released when the second tap came.
        assertEquals(State.END, first.getState());
        assertEquals(R.raw.uzi, Clips.last().getSourceResId());
        assertEquals(State.STARTED, Clips.last().getState());
    }

    @Test
    public void backImageStopsTheSoundAndFinishesThroughTheInterstitialPath() {
        activity.grenade.performClick();
        activity.back.performClick();
        assertEquals(State.END, Clips.last().getState());
        // The interstitial here never loads, so back finishes at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backImageShowsALoadedInterstitialBeforeFinishing() {
        final boolean[] shown = { false };
        // A subclass that claims a loaded ad and records show(), assigned to the activity's field
        // in place of the one created at setup.
        activity.mInterstitialAd = new InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0] = true;
            }
        };
        activity.back.performClick();
        assertTrue(shown[0]);
        // With a loaded ad, the click shows it and does not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyStopsTheSoundAndFinishes() {
        activity.glock.performClick();
        activity.onBackPressed();
        assertEquals(State.END, Clips.last().getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFacebookBannerGivesWayToAdMob() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
    }
}
