/*
 * Each public save, load and clear trio wraps the private helpers with one fixed key in the
 * "serial_cache" file, kept apart from PrefUtils' "config".
 */
package com.calnenia.taobu.utils;

import android.content.Context;

/**
 * Keeps the serialized models (tab categories, ads, the logged-in user) as strings in the app's
 * private preferences, one key each.
 */
public class SerialCache {
    private static final String NAME = "serial_cache";

    private static void save(Context context, String key, String value) {
        // commit writes synchronously on the calling thread and blocks until done.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private static String load(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    private static void clear(Context context, String key) {
        // Removing the key makes a later load behave as if nothing had been saved.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public static void saveTabCate(Context context, String value) {
        save(context, "tab_cate", value);
    }

    public static String loadTabCate(Context context) {
        return load(context, "tab_cate");
    }

    public static void clearTabCate(Context context) {
        clear(context, "tab_cate");
    }

    public static void saveAdv(Context context, String value) {
        save(context, "adv", value);
    }

    public static String loadAdv(Context context) {
        return load(context, "adv");
    }

    public static void clearAdv(Context context) {
        clear(context, "adv");
    }

    public static void saveUser(Context context, String value) {
        save(context, "user", value);
    }

    public static String loadUser(Context context) {
        return load(context, "user");
    }

    public static void clearUser(Context context) {
        clear(context, "user");
    }

    /**
     * Clears the wx_user key in the same serial_cache file.
     */
    public static void clearWXUser(Context context) {
        clear(context, "wx_user");
    }
}
