/*
 * Forwards to DensityUtils.dp2px; the int dp widens to float and rounds the same way.
 */
package com.calnenia.taobu.taobu.view.viewutils;

import android.content.Context;

import com.calnenia.taobu.utils.DensityUtils;

public class DimenUtils {
    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
