package config;

import com.blankj.utilcode.util.Utils;

/**
 * Build-time switches read from the manifest meta-data.
 */
public class AppFlags {

    /**
     * True when the manifest sets PAY_ENABLED to true: the payment entries then show even when the
     * server's configs make every feature free. Absent, the server's configs alone decide.
     */
    public static boolean isEnabled() {
        // Only "true", in any letter case, enables it; an absent key or any other value gives
        // false.
        return Boolean.parseBoolean(AppConfigReader.getValue(Utils.getApp(), "PAY_ENABLED"));
    }
}
