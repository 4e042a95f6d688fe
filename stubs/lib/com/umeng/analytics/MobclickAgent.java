/*
 * Stand-in for Umeng's analytics SDK (not served by any registry here; an analytics service is not
 * rebuilt): accepts the page collection mode and sends nothing.
 */
package com.umeng.analytics;

/**
 * Discards the page collection mode: the empty setter stores nothing, so unlike Umeng's SDK,
 * neither mode tracks any page.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
