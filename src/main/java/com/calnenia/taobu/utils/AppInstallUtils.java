/*
 * Both methods look up the package's launch intent; without one the app counts as absent and
 * openApp does nothing.
 */
package com.calnenia.taobu.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The Pinduoduo (拼夕夕) app, where bargain tasks are helped: whether it is installed, and opening it.
 */
public class AppInstallUtils {

    public static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";

    public static boolean isInstalled(Context context) {
        // A package with no launcher activity also reads as not installed.
        return context.getPackageManager().getLaunchIntentForPackage(PDD_PACKAGE) != null;
    }

    public static void openApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PDD_PACKAGE);
        if (intent != null) {
            // Needed because the context may not be an Activity, e.g. the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
