package com.calnenia.taobu.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class SmartScrollView extends NestedScrollView {
    private boolean atTop = false;
    private boolean atBottom = false;
    private ScrollListener scrollListener;
    int visibleBottom;


    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //Inform the listener whether the view is at top or bottom, and of the visible bottom
    private void notifyScrollState() {
        // Top takes precedence over bottom. onScrolled is reported on every call, with
        // visibleBottom rather than the scroll offset.
        if ((atTop) && (scrollListener != null)) {
            scrollListener.onScrollTop();
        } else if (atBottom && (scrollListener != null)) {
            scrollListener.onScrollBottom();
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(visibleBottom);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Multi-touch events are never intercepted, so child views receive them.
        if (ev.getPointerCount() > 1) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * This method gets called when the ScrollView is scrolled to the top or bottom
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Uses the flags recorded by the latest onScrollChanged.
        notifyScrollState();
    }

    /**
     * Records the visible bottom and whether the view is at the top or within 50px of the bottom.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: scrollY 200, height 1000 and no padding give 1200. With a 1230px child, 1200 +
        // 50 >= 1230, so it counts as at the bottom.
        visibleBottom = this.getScrollY() + this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        if (Build.VERSION.SDK_INT > 9) {
            if (this.getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if (visibleBottom + 50 >= this.getChildAt(0).getHeight()) {
                atBottom = true;
                atTop = false;
            } else {
                atBottom = false;
                atTop = false;
            }
        }
    }

    //Set interface
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    //Smart Scroll Listener
    public interface ScrollListener {
        void onScrollTop();

        void onScrollBottom();

        void onScrolled(int visibleBottom);
    }
}
