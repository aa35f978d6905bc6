/*
 * Static helpers that read and write booleans and strings in the private "config" preferences,
 * fetching the preferences from the given context on every call. Getters return defValue when the
 * key is absent. Setters use apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.daldetix.notebook.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept in one SharedPreferences file named "config".
 */
public class CacheUtils {
    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
