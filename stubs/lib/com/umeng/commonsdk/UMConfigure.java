/*
 * Stand-in for Umeng's analytics SDK (not served by any registry here; an analytics service is not
 * rebuilt): init accepts the app's settings and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Init keeps none of its arguments and starts nothing, unlike Umeng's init, which starts the SDK's
 * reporting.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
