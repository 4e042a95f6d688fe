/*
 * Static holder; each setMaxSize call overwrites the previous byte count.
 */
package com.calnenia.taobu.utils;

/**
 * The memory cache limit, in bytes, set at start-up.
 */
public class MemoryCache {
    private static long maxSize;

    public static void setMaxSize(long bytes) {
        maxSize = bytes;
    }
}
