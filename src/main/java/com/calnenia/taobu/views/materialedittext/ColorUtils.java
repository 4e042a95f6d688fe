/*
 * Treats a color as light when its perceived brightness, sqrt(0.241·R² + 0.691·G² + 0.068·B²), is
 * above 130; alpha is ignored.
 */
package com.calnenia.taobu.views.materialedittext;

import android.graphics.Color;

public class ColorUtils {
	public static boolean isLightColor(int color) {
		// The weights sum to 1, so white scores 255 and is light; pure red scores about 125 and is
		// dark; pure green scores about 212 and is light.
		return Math.sqrt(Color.red(color)*Color.red(color) * 0.241
				+ Color.green(color)* Color.green(color) * 0.691
				+ Color.blue(color)* Color.blue(color) * 0.068) > 130;
	}
}
