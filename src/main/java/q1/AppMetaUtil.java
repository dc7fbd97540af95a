package q1;

import android.content.Context;

import config.AppConfigReader;

/**
 * App label and manifest meta-data for the about, filing and agreement pages.
 */
public class AppMetaUtil {

    /**
     * The label is resolved through the package manager, so a label given as a string resource
     * follows the current locale.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getMetaValue(Context context, String key) {
        return AppConfigReader.getValue(context, key);
    }
}
