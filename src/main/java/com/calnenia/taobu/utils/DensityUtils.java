/*
 * The screen setters store sizes in static fields; dp2px uses the context's display density.
 */
package com.calnenia.taobu.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DensityUtils {
    private static int screenWidthPixels;
    private static int screenHeightPixels;

    public static void setScreenPixels(Context context, int pixels) {
        screenWidthPixels = pixels;
    }

    public static void setScreenHeightPixels(Context context, int pixels) {
        screenHeightPixels = pixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
