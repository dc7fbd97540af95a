/*
 * Keeps the session across app restarts in private SharedPreferences and caches the parsed LoginVO
 * in memory, so only the first read parses the stored JSON. Every access goes through prefs(),
 * which runs init with NetApplication's context when init was not called first. getLoginData never
 * returns null, so callers can chain getToken() or getConfig() directly. Being logged in needs
 * both a stored user name and a non-empty token, and the feature checks search the cached
 * LoginVO's feature list. exitLogin drops the session and its tokens but keeps the server configs.
 */
package com.cynemex.ai33.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cynemex.ai33.net.common.vo.AliTokenVO;
import com.cynemex.ai33.net.common.vo.LoginVO;
import com.cynemex.ai33.net.common.vo.UserFeatureVO;
import com.cynemex.ai33.net.constants.FeatureEnum;
import com.cynemex.ai33.net.constants.SysConfigEnum;
import com.cynemex.ai33.net.util.GsonUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The session kept across restarts (SharedPreferences "net_cache"):
 * login_data = LoginVO as JSON (session token, server configs, user features);
 * user_name / user_password = the account logged in with;
 * baidu_token_{feature} / baidu_token_time_{feature} = chat service token and when it was fetched;
 * ali_token = AliTokenVO as JSON (upload target).
 */
public class CacheUtils {

    private static final String PREFS = "net_cache";
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_BAIDU_TOKEN = "baidu_token_";
    private static final String KEY_BAIDU_TOKEN_TIME = "baidu_token_time_";
    private static final String KEY_ALI_TOKEN = "ali_token";

    /** Claimed while the server configs are being loaded and kept once they are. */
    public static final AtomicBoolean isLoginSuccess = new AtomicBoolean(false);

    private static SharedPreferences prefs;
    /**
     * In-memory copy of login_data; null means it has not been read yet, and setLoginData keeps it
     * and the stored JSON in step.
     */
    private static LoginVO loginData;

    /**
     * Resets the cached LoginVO and the flag, so the next getLoginData reads the stored JSON
     * again.
     */
    public static synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        loginData = null;
        isLoginSuccess.set(false);
    }

    /**
     * Precondition: NetApplication.onCreate has run, because the lazy init takes its context from
     * there.
     */
    private static SharedPreferences prefs() {
        if (prefs == null) {
            init(NetApplication.getAppContext());
        }
        return prefs;
    }

    public static synchronized LoginVO getLoginData() {
        if (loginData == null) {
            loginData = GsonUtil.fromJson(prefs().getString(KEY_LOGIN_DATA, null), LoginVO.class);
            // When fromJson gives no object, an empty LoginVO stands in, so the result is never
            // null.
            if (loginData == null) {
                loginData = new LoginVO();
            }
        }
        return loginData;
    }

    public static synchronized void setLoginData(LoginVO data) {
        // A null argument is stored as an empty LoginVO; the memory copy changes at once, while
        // apply() writes to disk asynchronously.
        loginData = data == null ? new LoginVO() : data;
        prefs().edit().putString(KEY_LOGIN_DATA, GsonUtil.toJson(loginData)).apply();
    }

    public static synchronized void setUserNamePassword(String userName, String password) {
        prefs().edit().putString(KEY_USER_NAME, userName).putString(KEY_USER_PASSWORD, password).apply();
    }

    public static synchronized UserPassword getUserPassword() {
        return new UserPassword(prefs().getString(KEY_USER_NAME, ""));
    }

    public static boolean isLogin() {
        // Both a stored name and a token are needed; exitLogin, which also runs on a code-900
        // answer, clears both.
        return !TextUtils.isEmpty(getUserPassword().getUserName()) && !TextUtils.isEmpty(getLoginData().getToken());
    }

    /**
     * Ends the session: account, token, features and the session's service tokens go; the server
     * configs stay, and may be loaded again.
     */
    public static synchronized void exitLogin() {
        LoginVO data = getLoginData();
        // Token and features are cleared on the cached object and saved back, so the configs
        // loaded earlier survive the logout.
        data.setToken(null);
        data.setUserFeatures(null);
        setLoginData(data);
        SharedPreferences.Editor editor = prefs().edit().remove(KEY_USER_NAME).remove(KEY_USER_PASSWORD).remove(KEY_ALI_TOKEN);
        for (String key : prefs().getAll().keySet()) {
            // The prefix "baidu_token_" also matches the "baidu_token_time_" keys, so each
            // feature's token and its fetch time are both removed.
            if (key.startsWith(KEY_BAIDU_TOKEN)) {
                editor.remove(key);
            }
        }
        // All removals collected in the editor are committed together here.
        editor.apply();
        isLoginSuccess.set(false);
    }

    public static boolean getConfigBoolean(String key, boolean def) {
        String value = getLoginData().getConfig(key, null);
        // A missing or empty config gives def; otherwise Boolean.parseBoolean decides, so " TRUE "
        // is true and "yes" or "1" are false.
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }

    public static int getConfigInt(SysConfigEnum config) {
        try {
            // A missing config reads as "0"; " 5 " parses to 5, and a non-number such as "abc"
            // falls back to 0.
            return Integer.parseInt(getLoginData().getConfig(config.getKeyName(), "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getBaiduToken(String feature) {
        // Empty string when no token was stored for this feature.
        return prefs().getString(KEY_BAIDU_TOKEN + feature, "");
    }

    public static void setBaiduToken(String feature, String token) {
        prefs().edit().putString(KEY_BAIDU_TOKEN + feature, token).apply();
    }

    public static long getBaiduTokenTime(String feature) {
        // 0 when no time was ever stored for this feature.
        return prefs().getLong(KEY_BAIDU_TOKEN_TIME + feature, 0L);
    }

    public static void setBaiduTokenTime(String feature, long millis) {
        prefs().edit().putLong(KEY_BAIDU_TOKEN_TIME + feature, millis).apply();
    }

    public static void setAliToken(AliTokenVO token) {
        prefs().edit().putString(KEY_ALI_TOKEN, GsonUtil.toJson(token)).apply();
    }

    public static AliTokenVO getAliToken() {
        return GsonUtil.fromJson(prefs().getString(KEY_ALI_TOKEN, null), AliTokenVO.class);
    }

    /** The user has paid for the feature. */
    public static boolean canUse(FeatureEnum feature) {
        UserFeatureVO vo = findFeature(feature);
        // False when logged out, since the feature list is then null.
        return vo != null && vo.isCanUse();
    }

    /** The feature needs no payment: free for everybody, or paid for by the user. */
    public static boolean isFreeOrCanUse(FeatureEnum feature) {
        UserFeatureVO vo = findFeature(feature);
        return vo != null && (vo.isFree() || vo.isCanUse());
    }

    /** Payment is in force: some feature is not free. */
    public static boolean isNeedPay() {
        // With AI_TOOL as the only feature: no feature list or no AI_TOOL entry gives true, and an
        // AI_TOOL entry marked free gives false.
        for (FeatureEnum feature : FeatureEnum.values()) {
            UserFeatureVO vo = findFeature(feature);
            if (vo == null || !vo.isFree()) {
                return true;
            }
        }
        return false;
    }

    private static UserFeatureVO findFeature(FeatureEnum feature) {
        if (getLoginData().getUserFeatures() == null) {
            return null;
        }
        for (UserFeatureVO vo : getLoginData().getUserFeatures()) {
            // The first entry whose featureCode equals the enum name exactly wins; null entries
            // are skipped.
            if (vo != null && feature.name().equals(vo.getFeatureCode())) {
                return vo;
            }
        }
        return null;
    }

    /** The account logged in with; an empty name when logged out. */
    public static class UserPassword {
        private final String userName;

        UserPassword(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
