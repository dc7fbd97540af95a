package v1;

import android.os.SystemClock;

/**
 * Drops repeated taps: canClick answers false when the previous accepted tap was less than the
 * interval ago.
 */
public class ClickGuard {

    private static final long DEFAULT_INTERVAL = 500;
    /**
     * Shared by every caller, so a tap on one button also blocks another for the interval.
     */
    private static long lastClick;

    public static boolean canClick() {
        return canClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean canClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap yet, so the first tap always passes. elapsedRealtime ignores changes
        // to the wall clock.
        if (lastClick != 0 && now - lastClick < intervalMs) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
