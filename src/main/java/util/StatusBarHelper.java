package util;

import android.app.Activity;
import android.graphics.Color;

import com.blankj.utilcode.util.BarUtils;

/**
 * Gives a screen the app's dark status bar with light icons.
 */
public class StatusBarHelper {

    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#131822"));
        // false asks for light icons, which stay readable on the dark bar colour set above.
        BarUtils.setStatusBarLightMode(activity, false);
    }
}
