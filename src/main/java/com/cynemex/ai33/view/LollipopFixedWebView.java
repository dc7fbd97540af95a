package com.cynemex.ai33.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that works around the Android 5.0/5.1 crash when a WebView is inflated with an AppCompat
 * context: there it is given a configuration context of its own.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Only API 21 and 22 get the separate context; other versions use the given one.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
