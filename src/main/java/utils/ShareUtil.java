package utils;

import android.content.Context;

import com.blankj.utilcode.util.IntentUtils;
import com.cynemex.ai33.net.CacheUtils;

import appinfo.AppInfoUtil;

import q1.AppMetaUtil;

/**
 * Shares the app as text through the system share sheet.
 */
public class ShareUtil {

    /** Shares the app's name with its store link (used when no download URL is configured). */
    public static void shareApp(Context context) {
        share(context, AppInfoUtil.getDefaultDownloadUrl(context));
    }

    /** Shares the download URL that the server's configs give ("app_download_url"). */
    public static void shareDownloadUrl(Context context) {
        // The store link is the fallback when the loaded configs lack this key.
        share(context, CacheUtils.getLoginData().getConfig("app_download_url", AppInfoUtil.getDefaultDownloadUrl(context)));
    }

    private static void share(Context context, String url) {
        // The shared text is the app label, one space, then the URL.
        context.startActivity(IntentUtils.getShareTextIntent(AppMetaUtil.getAppName(context) + " " + url));
    }
}
