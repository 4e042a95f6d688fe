/*
 * Makes a screen's status bar transparent or coloured and sets its icons dark or light.
 * setTransparent and setStatusBar both clear the translucent-status flag and ask the window to
 * draw the system bar background itself, which lets setStatusBarColor take effect. setStatusBar
 * then passes the icon tint to setDarkText, which changes only the light-status-bar bit of the
 * decor view's visibility flags.
 */
package com.calnenia.taobu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tint of a screen.
 */
public class StatusBarUtils {

    /**
     * Lets the screen draw under a transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        // A null activity is ignored, so callers can pass one that may already be gone.
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The layout flags are ORed onto the existing ones so bits set earlier are kept; content
        // then lays out behind the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Colours the status bar with the colour resource; darkText gives it dark icons.
     */
    public static void setStatusBar(Activity activity, boolean darkText, int colorRes) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
        setDarkText(activity, darkText);
    }

    /**
     * Dark status bar icons (for a light background) or light ones.
     */
    public static void setDarkText(Activity activity, boolean dark) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves the fullscreen layout flags from setTransparent in
            // place.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
