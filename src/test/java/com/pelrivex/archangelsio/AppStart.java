/*
 * Launches the app the way the launcher does and walks the chain of activities it opens. Each one
 * is built and resumed, and the main looper runs for a second of fake time. The activity it
 * started, if any, becomes the next one, while the previous one is paused and stopped. The last
 * activity's view tree is then printed depth first, one line per view with a resource id, and
 * drawn into a PNG; native graphics mode makes that drawing produce real pixels.
 */
package com.pelrivex.archangelsio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its Android host here; not a test, so the default run leaves it
 * out: the README's start command runs it. It starts the manifest's launcher activity as Android
 * does, follows each activity that the shown one starts, prints the screen that shows with each view
 * that has an id, and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> shown = null;
        // Ends when the shown activity started nothing. The manifest must name a launcher
        // activity, or shown is still null when the loop exits.
        while (intent != null && intent.getComponent() != null) {
            if (shown != null) {
                shown.pause().stop();
                // Only an activity that called finish is destroyed, as Android keeps a stopped one
                // alive behind the next.
                if (shown.get().isFinishing()) {
                    shown.destroy();
                }
            }
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup();
            // One second of fake time lets posted callbacks and short delays run, so an activity
            // that starts another after a delay is still followed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(shown.get()).getNextStartedActivity();
        }
        Activity activity = shown.get();
        System.out.println("Showing: " + activity.getClass().getName()
                + " (application " + app.getClass().getName() + ")");
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // The decor view gets its size from the layout pass that setup ran; createBitmap throws if
        // either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    private static void print(View view) {
        if (view.getId() > 0) {
            String line = view.getResources().getResourceName(view.getId()) + " "
                    + view.getClass().getSimpleName();
            if (view instanceof TextView) {
                line += " text=\"" + ((TextView) view).getText() + "\"";
            }
            if (view instanceof Checkable) {
                line += " checked=" + ((Checkable) view).isChecked();
            }
            String[] visibility = { "visible", "invisible", "gone" };
            // VISIBLE, INVISIBLE and GONE are 0, 4 and 8, so dividing by INVISIBLE gives the index
            // 0, 1 or 2; for GONE, 8 / 4 = 2 picks "gone".
            System.out.println("  " + line + " " + visibility[view.getVisibility() / View.INVISIBLE]);
        }
        // Children are still walked when the parent has no id, so views with ids nested inside
        // unnamed layouts are printed too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
