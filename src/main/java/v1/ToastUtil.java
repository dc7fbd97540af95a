/*
 * Shows short or timed toasts through the application context. A toast runs at once when the
 * caller is on the main thread and is otherwise posted to the main looper. Every overload ends in
 * show(context, msg, duration).
 */
package v1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short on-screen messages. Safe to call from any thread.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        if (context == null || msg == null) {
            return;
        }
        // The lambda captures only the application context, so a posted toast never keeps the
        // caller's activity.
        Context app = context.getApplicationContext();
        Runnable r = () -> Toast.makeText(app, msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showTimedToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }

    public static void showRes(Context context, int resId, int duration) {
        if (context != null) {
            // The string is resolved here, before show's null checks run, so only a null context
            // is skipped.
            show(context, context.getString(resId), duration);
        }
    }

    public static void showResToast(Context context, int resId, int duration) {
        showRes(context, resId, duration);
    }
}
