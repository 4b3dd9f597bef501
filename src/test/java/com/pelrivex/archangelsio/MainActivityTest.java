/*
 * Drives MainActivity under Robolectric and checks what its controls do. Each switch plays its own
 * clip and releases the player when unchecked or when the clip ends. The background-play toggle is
 * stored in shared preferences and decides whether leaving the screen stops the sound. Dialog
 * buttons start view intents, and the rating dialog appears from the second start on. Every test
 * gets a freshly built activity and an empty list of recorded players, and reads clip states from
 * Robolectric's media player shadows, where END means released.
 */
package com.pelrivex.archangelsio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Switch;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can move the activity through pause and stop themselves.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Must run before the activity is built, so players created during setup are recorded and
        // every clip lasts 500 ms.
        Clips.setUp();
        start();
    }

    /**
     * Builds a new activity on the same application, so shared preferences written earlier in the
     * test, such as the rating dialog's call count, carry over; a second call stands for a second
     * app start.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // A second of fake time lets the ad failures posted to the main thread during setup reach
        // their listeners.
        idle(1000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * performClick runs the button's handler, then idle(0) runs what it posted without moving the
     * clock. Returns the next started activity, taking it off the shadow's queue, or null if none
     * was started.
     */
    private Intent clickDialogButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void switchPlaysItsClipAndUncheckingReleasesIt() {
        activity.switchSiren1.setChecked(true);
        assertEquals(R.raw.siren, Clips.last().getSourceResId());
        assertEquals(State.STARTED, Clips.last().getState());

        activity.switchSiren1.setChecked(false);
        assertEquals(State.END, Clips.last().getState());
    }

    @Test
    public void clipEndUnchecksItsSwitch() {
        activity.switchMandal1.setChecked(true);
        // 600 ms passes the 500 ms clip length set in Clips.setUp, so the completion callback has
        // run.
        idle(600);
        assertFalse(activity.switchMandal1.isChecked());
        assertEquals(State.END, Clips.last().getState());
    }

    @Test
    public void radioSwitchPlaysEnglishClipByDefault() {
        activity.switchanlasildiTamam1.setChecked(true);
        assertEquals(R.raw.rogerthat, Clips.last().getSourceResId());
    }

    @Test
    @Config(qualifiers = "tr")
    public void radioSwitchPlaysTurkishClipUnderTurkishLocale() {
        activity.switchuzunTelsiz1.setChecked(true);
        assertEquals(R.raw.uzuntelsiz, Clips.last().getSourceResId());
    }

    @Test
    public void backgroundToggleFlipsAndStoresTheFlag() {
        activity.toggleButtonArkaPlan.performClick();
        assertTrue(activity.toggleButtonArkaPlan.isChecked());
        // Each read defaults to the opposite of the expected value, so the check only passes if
        // the value was really written.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("my", Context.MODE_PRIVATE)
                .getBoolean("arkaPlandaCalma", false));

        activity.toggleButtonArkaPlan.performClick();
        assertFalse(activity.toggleButtonArkaPlan.isChecked());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("my", Context.MODE_PRIVATE)
                .getBoolean("arkaPlandaCalma", true));
    }

    @Test
    public void leavingWithoutBackgroundPlayStopsAndUnchecks() {
        activity.switchSiren2.setChecked(true);
        controller.pause().stop();
        assertFalse(activity.switchSiren2.isChecked());
        assertEquals(State.END, Clips.last().getState());
    }

    @Test
    public void leavingWithBackgroundPlayKeepsPlayingAndTheFlagSurvivesARestart() {
        activity.toggleButtonArkaPlan.performClick();
        activity.switchSiren2.setChecked(true);
        controller.pause().stop();
        assertTrue(activity.switchSiren2.isChecked());
        assertEquals(State.STARTED, Clips.last().getState());

        // The new activity has to read the flag back from preferences to show the toggle checked.
        start();
        assertTrue(activity.toggleButtonArkaPlan.isChecked());
    }

    @Test
    public void developerAppsDialogOpensTheDeveloperPageAndCloses() {
        activity.pstore.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Intent intent = clickDialogButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", intent.getDataString());

        activity.pstore.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button starts nothing, so null is expected, and the dialog must be closed.
        assertNull(clickDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ringtonesDialogOpensTheAppsDetailsPage() {
        activity.telefon.performClick();
        Intent intent = clickDialogButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=org.example.ringtones", intent.getDataString());
    }

    @Test
    public void minigameOpensWeaponsScreenDirectlyThenThroughTheInterstitialPath() {
        activity.minigame.performClick();
        assertEquals(SilahlarTopluActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The ad classes here never report a loaded interstitial, so the second click must still
        // end in a start of the same screen.
        activity.minigame.performClick();
        assertEquals(SilahlarTopluActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogFromTheSecondStartAndAGoodRatingOpensTheStorePage() {
        // Null shows that the first start raised no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rate), shadowOf(dialog).getTitle());
        // The dialog's custom view is the centring LinearLayout, whose only child is the
        // RatingBar.
        RatingBar stars = (RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        // Five stars is above the bound, so rated() opens the store page built from the package
        // name.
        stars.setRating(5);
        Intent intent = clickDialogButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrivex.archangelsio",
                intent.getDataString());
    }

    @Test
    public void ratingAtTheUpperBoundGoesToTheNegativeReviewListener() {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setRating(4);
        // Four is not above the bound the app sets, so the negative-review listener runs instead
        // of any start, and null is expected.
        assertNull(clickDialogButton(dialog, DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void failedFacebookBannerGivesWayToAdMob() {
        // By now the failed banner load, posted to the main thread, has been handled, so the
        // containers are hidden and the other banner view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container2).getVisibility());
    }
}
