package com.cynemex.ai33;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.InterfaceManager.LoginNet;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the app's tests: the server stand-in, starting screens, clicks and waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps users and use counts apart.
        server = StubServer.start();
        // The tap guard keeps its last tap across tests while the clock starts anew in each.
        java.lang.reflect.Field last = v1.ClickGuard.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Screens of earlier tests stay registered on the default bus and would answer this test's events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the field makes EventBus.getDefault build a fresh bus.
        bus.set(null, null);
    }

    /** A new account on the server (trials are counted per user), logged in through the app. */
    protected String newUser() {
        // Nine low digits of the nano clock keep names unique across tests.
        String user = "u" + System.nanoTime() % 1_000_000_000;
        server.backend.addUser(user, "pass1234");
        LoginNet.login(user, "pass1234");
        waitFor("login", () -> CacheUtils.isLogin() && user.equals(CacheUtils.getUserPassword().getUserName()));
        return user;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs what is due on the main thread and lets the clock move on a little (past tap guards). */
    protected static void idle() {
        // 600 ms is more than ClickGuard's 500 ms default, so the next click is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits for background work (server calls, Rx, threads) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // 60 s ceiling. Each round idles the main looper, sleeps so real threads can run, then
        // moves the looper clock 100 ms for delayed posts.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected static void click(View view) {
        assertNotNull(view);
        // performClick returns false without a click listener, so a dead button fails here.
        assertTrue("clickable " + view, view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The last started intent for the activity type, once it has been started. */
    protected static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Drains every started intent and keeps the last match; non-matching intents are
            // dropped too.
            for (Intent next; (next = nextStarted()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The dialog fragment shown under the tag, or null. */
    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }
}
