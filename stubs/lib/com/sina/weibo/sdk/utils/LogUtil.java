// Stands in for the Weibo SDK's log helper (com.sina.weibo.sdk.utils.LogUtil), not served by the
// package registries here; SignatureChecker logs through it.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
