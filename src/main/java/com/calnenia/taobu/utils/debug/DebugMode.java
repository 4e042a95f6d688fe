/*
 * Writes the static FeatureFlags.enabled field, so the setting applies to the whole process.
 */
package com.calnenia.taobu.utils.debug;

import com.calnenia.taobu.config.FeatureFlags;

/**
 * Turns the app's debug output on or off; LogUtils reads the switch as FeatureFlags.enabled.
 */
public class DebugMode {
    public static void setEnabled(boolean enabled) {
        FeatureFlags.enabled = enabled;
    }
}
