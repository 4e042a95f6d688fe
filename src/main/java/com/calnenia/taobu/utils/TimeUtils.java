/*
 * Formats Unix seconds with a new SimpleDateFormat on every call, so concurrent callers never
 * share a formatter.
 */
package com.calnenia.taobu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts.
 */
public class TimeUtils {

    /**
     * A time in seconds since 1970 as text in the pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatTime(long seconds, String pattern) {
        // Date takes milliseconds, so seconds are multiplied by 1000; e.g. 2 becomes 2000.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
