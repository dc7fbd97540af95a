/*
 * Hides an activity's soft keyboard through the utility library's KeyboardUtils.
 */
package util;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Soft keyboard helper.
 */
public class KeyboardHelper {

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
