package appinfo;

import android.content.Context;

/**
 * Facts about the installed app.
 */
public class AppInfoUtil {

    /** Store link of this app, the download URL used when the server configures none. */
    public static String getDefaultDownloadUrl(Context context) {
        // The market scheme opens the store page for this package name.
        return "market://details?id=" + context.getPackageName();
    }
}
