package com.cynemex.ai33.net;

import android.app.Application;
import android.content.Context;

import com.cynemex.ai33.net.InterfaceManager.LoginNet;

/**
 * Application base of the network layer: keeps the application context for the layer, opens the
 * cache and starts the session (server configs, and the user's features when a login is kept).
 */
public class NetApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        CacheUtils.init(this);
        LoginNet.loadConfigs();
        if (CacheUtils.isLogin()) {
            LoginNet.resetLoginDate();
        }
    }
}
