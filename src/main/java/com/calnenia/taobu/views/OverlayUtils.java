/*
 * Adds a 60% black full-window view to the activity's decor view and removes it on a tap or when
 * the window gets focus back. Both paths go through remove, which also detaches the focus
 * listener. hide is a separate helper that asks the input method service to close the keyboard for
 * a view's window.
 */
package com.calnenia.taobu.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Dims the screen behind a popup. The shade goes away by itself when the screen gets the focus
 * back (the popup closed) or when it is tapped.
 */
public class OverlayUtils {

    public static void show(Activity activity, View anchor) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final View shade = new View(activity);
        // Alpha 153 of 255 is 60% opacity.
        shade.setBackgroundColor(Color.argb(153, 0, 0, 0));
        // Clickable so that touches on the shade are consumed instead of reaching the views below
        // it.
        shade.setClickable(true);
        root.addView(shade, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The activity window regains focus when the popup's window closes; the listener then
        // removes the shade and itself through remove.
        final ViewTreeObserver.OnWindowFocusChangeListener focus = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) remove(root, shade, this);
            }
        };
        // remove detaches the listener through the root's observer, which is the same observer
        // when the anchor is attached to this activity's window.
        anchor.getViewTreeObserver().addOnWindowFocusChangeListener(focus);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(root, shade, focus);
            }
        });
    }

    /**
     * Hides the soft keyboard (e.g. once a form is sent from the view).
     */
    public static void hide(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view should be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static void remove(ViewGroup root, View shade, ViewTreeObserver.OnWindowFocusChangeListener focus) {
        root.removeView(shade);
        // Calling methods on a dead observer throws IllegalStateException, so the listener is
        // removed only while the observer is alive.
        if (root.getViewTreeObserver().isAlive()) {
            root.getViewTreeObserver().removeOnWindowFocusChangeListener(focus);
        }
    }
}
