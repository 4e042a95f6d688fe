/*
 * Holds a single global switch, enabled, which starts as true and can be changed by any code.
 */
package com.calnenia.taobu.config;

public class FeatureFlags {
    public static boolean enabled = true;
}
