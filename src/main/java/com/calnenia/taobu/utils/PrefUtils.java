/*
 * Both methods use the "config" preferences through AppInitializer.getApp, so init must run first;
 * the value's runtime type picks the typed getter or putter.
 */
package com.calnenia.taobu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences. get returns the stored value of the default's type, or the default.
 */
public class PrefUtils {
    private static final String NAME = "config";

    private static SharedPreferences prefs() {
        return AppInitializer.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) {
            // Example: get("k", 5) reads an int and returns an Integer; a value of another type
            // stored under that key makes SharedPreferences throw ClassCastException.
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Strings, null and any other type fall here, so a Double default is read as its text.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are kept as their toString text; putString with null removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
