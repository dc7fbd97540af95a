package com.cynemex.ai33.net;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the network layer: keeps the application context for the layer.
 */
public class NetApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getAppContext answers null, and CacheUtils and HttpUtils depend on it.
        appContext = getApplicationContext();
    }
}
