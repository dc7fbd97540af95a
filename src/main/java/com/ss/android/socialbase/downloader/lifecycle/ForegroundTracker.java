/*
 * Tracks whether the app is in the foreground by watching Activity lifecycle callbacks, and tells
 * registered listeners when it moves to the foreground or background. attach registers the
 * callbacks on the Application once; before that call no events are seen and checkMainProcess has
 * no context. The callbacks keep the hash code of the current activity. A start or resume while it
 * is 0 fires onForeground, and stopping the activity whose hash is stored resets it to 0 and fires
 * onBackground. isForeground combines foregroundState with the paused flag.
 */
package com.ss.android.socialbase.downloader.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.socialbase.downloader.util.ProcessUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用前后台状态追踪器
 */
public class ForegroundTracker {

    private Application application;

    private WeakReference<Activity> activityRef;

    /**
     * Hash code of the latest started or resumed activity. 0 means none is held, which lets the
     * next start or resume fire onForeground.
     */
    private int currentActivityId;

    /**
     * True between an activity's pause and its next start, resume or stop.
     */
    private volatile boolean paused = false;

    /**
     * -1 until first set. It becomes 1 after a foreground event and 0 after a background event, or
     * else is cached from the main-process check.
     */
    private volatile int foregroundState = -1;

    /**
     * Guarded by its own monitor. Dispatch works on an array copy, so listeners may add or remove
     * themselves during a callback.
     */
    private final List<ForegroundListener> listeners = new ArrayList<>();
    private ForegroundConfig config;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setActivityRef(ForegroundTracker.this, new WeakReference<>(activity));
            int lastId = getCurrentActivityId(ForegroundTracker.this);
            setCurrentActivityId(ForegroundTracker.this, activity != null ? activity.hashCode() : lastId);
            setPaused(ForegroundTracker.this, false);
            // Trace: A starts while the id is 0, so foreground fires. A then opens B: A is paused,
            // and B starts with last id A, so nothing fires. A stops with a hash that is not B's,
            // so no background event fires.
            if (lastId == 0) {
                notifyForeground(ForegroundTracker.this);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int lastId = getCurrentActivityId(ForegroundTracker.this);
            setPaused(ForegroundTracker.this, false);
            setCurrentActivityId(ForegroundTracker.this, activity != null ? activity.hashCode() : lastId);
            if (lastId == 0) {
                notifyForeground(ForegroundTracker.this);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            setPaused(ForegroundTracker.this, true);
            // Records the paused activity when none is held, without firing onForeground.
            if (getCurrentActivityId(ForegroundTracker.this) == 0 && activity != null) {
                setCurrentActivityId(ForegroundTracker.this, activity.hashCode());
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the held activity's stop counts. Pressing home with B on top pauses and stops
            // B, which resets the id to 0 and fires onBackground.
            if (activity != null && activity.hashCode() == getCurrentActivityId(ForegroundTracker.this)) {
                setCurrentActivityId(ForegroundTracker.this, 0);
                notifyBackground(ForegroundTracker.this);
            }
            setPaused(ForegroundTracker.this, false);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ForegroundTracker() {
    }

    public interface ForegroundConfig {
    }

    public static class SingletonHolder {
        private static final ForegroundTracker instance = new ForegroundTracker();

        public static ForegroundTracker getInstance() {
            return instance;
        }
    }

    public static ForegroundTracker getInstance() {
        return SingletonHolder.getInstance();
    }


    public interface ForegroundListener {
        @MainThread
        void onForeground();

        @MainThread
        void onBackground();
    }

    public void addListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 移除监听
     */
    public void removeListener(ForegroundListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Returns early for null, non-Application contexts and repeat calls. The synchronized recheck
     * keeps two racing calls from registering the callbacks twice.
     */
    public void attach(Context context) {
        if (application != null || context == null) {
            return;
        }
        if (!(context instanceof Application)) {
            return;
        }

        synchronized (this) {
            if (application != null) {
                return;
            }

            application = (Application) context;

            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public static void notifyBackground(ForegroundTracker tracker) {
        tracker.dispatchBackground();
    }

    private void dispatchBackground() {
        foregroundState = 0;

        Object[] copy = snapshotListeners();
        if (copy == null) {
            return;
        }

        for (Object o : copy) {
            ForegroundListener listener = (ForegroundListener) o;
            listener.onBackground();
        }
    }

    public static void notifyForeground(ForegroundTracker tracker) {
        tracker.dispatchForeground();
    }

    /**
     * Returns null rather than an empty array, and both dispatch methods treat null as nothing to
     * notify.
     */
    private Object[] snapshotListeners() {
        synchronized (listeners) {
            if (listeners.size() > 0) {
                return listeners.toArray();
            }
        }

        return null;
    }

    private void dispatchForeground() {
        foregroundState = 1;

        Object[] copy = snapshotListeners();
        if (copy == null) {
            return;
        }

        for (Object o : copy) {
            ForegroundListener listener = (ForegroundListener) o;
            listener.onForeground();
        }
    }

    public void setConfig(ForegroundConfig config) {
        this.config = config;
    }

    /**
     * Reads foregroundState, so after any foreground or background event it returns the 1 or 0 set
     * by that event. checkMainProcess runs only while the state is still -1, and its answer is
     * cached.
     */
    public boolean isMainProcess() {
        int state = foregroundState;
        if (state == -1) {
            state = checkMainProcess() ? 1 : 0;
            foregroundState = state;
        }

        return state == 1;
    }

    private boolean checkMainProcess() {
        try {
            Context context = application;
            if (context == null) {
                return false;
            }
            // Compares the package name with the current process name. Any exception, or no
            // attached application, gives false.
            return TextUtils.equals(context.getPackageName(), ProcessUtils.getCurrentProcessName(context));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    /**
     * True only when foregroundState is 1 and no activity sits between a pause and its next
     * lifecycle step.
     */
    public boolean isForeground() {
        return isMainProcess() && !paused;
    }

    public static WeakReference setActivityRef(ForegroundTracker tracker, WeakReference ref) {
        tracker.activityRef = ref;
        return ref;
    }

    public static boolean setPaused(ForegroundTracker tracker, boolean value) {
        tracker.paused = value;
        return value;
    }

    public static int getCurrentActivityId(ForegroundTracker tracker) {
        return tracker.currentActivityId;
    }

    /**
     * These static accessors let the anonymous callbacks update fields; each returns the value it
     * assigns.
     */
    public static int setCurrentActivityId(ForegroundTracker tracker, int value) {
        tracker.currentActivityId = value;
        return value;
    }
}
