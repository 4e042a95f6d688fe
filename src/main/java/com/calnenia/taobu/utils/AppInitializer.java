/*
 * Static holder; getApp returns null until init runs, and PrefUtils needs it set before its first
 * call.
 */
package com.calnenia.taobu.utils;

import android.app.Application;

/**
 * Holds the application for the utilities that need a context without being given one.
 */
public class AppInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApp() {
        return application;
    }
}
