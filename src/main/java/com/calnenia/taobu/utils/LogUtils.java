/*
 * Sends messages to Logcat, errors under tag "ibm" and verbose messages under "chg", only while
 * FeatureFlags.enabled is true; otherwise both calls do nothing.
 */
package com.calnenia.taobu.utils;

import android.util.Log;

import com.calnenia.taobu.config.FeatureFlags;

import java.text.SimpleDateFormat;

/**
 * 日志输出
 */
public class LogUtils {
	private static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static void logError(String message) {
		if (FeatureFlags.enabled) {
			Log.e("ibm", message);
		}
	}

	public static void logVerbose(String message) {
		if (FeatureFlags.enabled) {
			Log.v("chg", message);
		}
	}

}
