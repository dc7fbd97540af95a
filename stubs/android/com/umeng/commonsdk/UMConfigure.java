/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk, the Umeng common SDK, not served here).
 * It sends nothing anywhere: init only records the app key and channel it was given, and the log
 * switch only decides whether that is written to logcat.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        if (logEnabled) {
            Log.i("UMConfigure", "init appkey=" + appkey + " channel=" + channel);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
