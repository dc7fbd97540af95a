package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's settings from the manifest's application meta-data (SERVER_URL, AI_SERVER_URL,
 * UMENG_CHANNEL, UMENG_APPKEY, REMARKNUM, COMPANY_NAME, KEFU_QQ).
 */
public class AppConfigReader {

    /**
     * The value as text (a number such as 360 comes back as "360"), or "" when the key is absent.
     */
    public static String getValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares none, and that is treated like a missing
            // key.
            Object value = metaData == null ? null : metaData.get(key);
            // Any type becomes text, e.g. a boolean true gives "true".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package also gives "", like a missing key.
            return "";
        }
    }
}
