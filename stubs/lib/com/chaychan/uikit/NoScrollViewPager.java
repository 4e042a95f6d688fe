/*
 * Stand-in for chaychan's uikit NoScrollViewPager (not served by any registry here): a ViewPager that
 * ignores swipes, so only code (the bottom bar) changes the page. Written from the app's calls.
 */
package com.chaychan.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
