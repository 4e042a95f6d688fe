/*
 * Stand-in for chaychan's uikit TipView (not served by any registry here): a strip that shows a
 * short note over a list (e.g. how many goods a refresh brought) and hides itself after a while.
 * Written from the app's calls.
 */
package com.chaychan.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TipView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 2000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void show(String content) {
        removeCallbacks(hide);
        setText(content);
        setVisibility(VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }
}
