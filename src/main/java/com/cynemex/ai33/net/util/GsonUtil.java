package com.cynemex.ai33.net.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson; parsing answers null instead of throwing on text that is not the expected
 * JSON.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
