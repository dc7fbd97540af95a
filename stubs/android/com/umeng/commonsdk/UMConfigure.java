/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk, the Umeng common SDK, not served here).
 * It records and sends nothing: init and the log switch accept their arguments and drop them.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
