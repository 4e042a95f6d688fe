/*
 * A ViewPager meant to sit inside another pager. It ignores touch interception unless
 * interceptEnabled is set, and it always says it cannot scroll horizontally, so drags are left to
 * its children or to an enclosing pager.
 */
package com.calnenia.taobu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 嵌套使用的子viewpager，默认不拦截触摸事件，且不可横向滑动
 */
public class ChildViewPager extends ViewPager {
    /**
     * Package-private with no setter here. While false, onInterceptTouchEvent returns false for
     * every event.
     */
    boolean interceptEnabled = false; //是否允许拦截触摸事件，默认不拦截

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false; //任何方向都不可横向滑动
    }
}
