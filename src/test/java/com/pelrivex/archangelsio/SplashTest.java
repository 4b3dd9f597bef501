/*
 * Checks the splash screen: it is the manifest's launcher, and since no ad ever loads it falls
 * through to MainActivity and finishes. Closing its interstitial leads to MainActivity the same
 * way.
 */
package com.pelrivex.archangelsio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void appStartFallsThroughBothAdsToMainActivity() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be the one created.
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // idle() runs every task already due without advancing the clock, so the posted ad
        // failures run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingTheFacebookInterstitialOpensMainActivity() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The no-ad fallback has already run during setup; only the dismissal's start counts.
        shadowOf(splash).clearNextStartedActivities();

        // Calls the dismissal callback directly, as no ad can load here to be closed.
        splash.onInterstitialDismissed(null);

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
