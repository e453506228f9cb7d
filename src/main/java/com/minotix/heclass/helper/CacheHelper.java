/*
 * Stores and reads strings in the two-level cache of the blankj utility library under string keys,
 * and parses stored JSON with one lazily created Gson; callers serialise to JSON themselves before
 * calling save.
 */
package com.minotix.heclass.helper;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 缓存帮助类
 */
public class CacheHelper {

    private static Gson gson;

    public CacheHelper() {
    }

    private static Gson getGson(){
        if (gson == null){
            gson = new Gson();
        }
        return gson;
    }

    public static <T> T getCache(String key, Class clazz) {
        return (T) getGson().fromJson(getCache(key),clazz);
    }

    public static List<String> getCacheListString(String key){
        return getGson().fromJson(getCache(key), new TypeToken<List<String>>(){}.getType());
    }

    /**
     * A missing key becomes the empty string, which Gson parses to null, so both typed getters
     * return null for an absent entry instead of throwing.
     */
    public static String getCache(String key) {
        String json = CacheDoubleUtils.getInstance().getString(key);
        return json == null ? "" : json;
    }

    public static void save(String key, String json) {
        CacheDoubleUtils.getInstance().put(key, json);
    }

    public static void remove(String key) {
        CacheDoubleUtils.getInstance().remove(key);
    }
}
