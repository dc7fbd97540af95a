/*
 * Main and the Screen test share only the start.clicks system property, so it must be set before
 * runClasses starts the test. Screen.start starts StubServer, shoots the launcher screen as step
 * 0, then takes one step per non-blank name. For each step it clicks the view, idles the app,
 * switches to any activity the click started, and shoots that activity or a dialog that appeared
 * with the click. The view each shot returns is where the next name is looked up first.
 */
package com.cynemex.ai33;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the server stand-in, boots the app under Robolectric, opens the launcher activity,
 * clicks the views named (by id name, comma-separated) in the first argument, and writes a PNG of
 * the screen after each step under target/screenshots/.
 */
public class StartApp {
    public static void main(String[] args) {
        System.setProperty("start.clicks", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 1 if the test failed or threw, else 0; System.exit ends the JVM even if
        // non-daemon threads remain.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xxhdpi")
    public static class Screen {
        @Test
        public void start() throws Exception {
            StubServer.start();
            // Null if the manifest has no launcher activity; open would then fail on getComponent.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = open(launch);
            int step = 0;
            View screen = shoot(activity, null, step++);
            // With no argument the property is "", which splits to one blank name that is skipped,
            // so only the step-0 shot is taken.
            for (String name : System.getProperty("start.clicks", "").split(",")) {
                if (name.trim().isEmpty()) continue;
                int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
                // getIdentifier gives 0 for an unknown name. The lookup tries the last shot's
                // window first, which may be a dialog, then the activity.
                View target = id == 0 ? null : screen.getRootView().findViewById(id);
                if (target == null) target = id == 0 ? null : activity.findViewById(id);
                if (target == null) throw new IllegalArgumentException("no view with id " + name);
                // Kept so the shot after the click shows a dialog only if the click opened a new
                // one.
                Dialog before = ShadowDialog.getLatestDialog();
                target.performClick();
                settle();
                // Consumes the started intent. An implicit intent, which has no component, leaves
                // the current activity in place.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) activity = open(next);
                Dialog dialog = ShadowDialog.getLatestDialog();
                screen = shoot(activity, dialog != before && dialog != null && dialog.isShowing() ? dialog : null, step++);
            }
        }

        private Activity open(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        }

        /** Lets the app's background work (server calls, image loading) finish for a while. */
        private static void settle() throws InterruptedException {
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                // Each pass advances the paused main looper by 100 ms; the 50 ms sleep lets real
                // background threads post their results. That allows up to about 60 passes,
                // roughly 6 s of looper time.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
        }

        private static View shoot(Activity activity, Dialog dialog, int step) throws Exception {
            View view = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            // createBitmap rejects a zero size, e.g. for a view not yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            view.draw(new Canvas(bitmap));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            // For example "2-MainActivity.png"; a dialog shot carries the name of the activity
            // under it.
            File file = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + file.getAbsolutePath());
            return view;
        }
    }
}
