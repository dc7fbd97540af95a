package com.cynemex.ai33.net.common.vo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session data from the backend: the session token, the server configs and the user's features.
 * Logged out it still carries the configs.
 */
public class LoginVO {

    private String token;
    private Map<String, String> configs;
    /**
     * Null before login and again after CacheUtils.exitLogin.
     */
    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Null configs read as an empty map that is never stored.
     */
    private Map<String, String> getConfigs() {
        return configs == null ? new HashMap<>() : configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    /** The config value, or def when the server gave none. */
    public String getConfig(String key, String def) {
        String value = getConfigs().get(key);
        // An empty value counts as missing, so "" also gives def.
        return TextUtils.isEmpty(value) ? def : value;
    }
}
