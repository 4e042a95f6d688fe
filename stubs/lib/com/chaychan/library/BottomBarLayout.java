/*
 * Stand-in for chaychan's BottomBarLayout library (not served by any registry here): a row of
 * BottomBarItem children tied to a ViewPager. A tap selects the item, switches the pager and reports
 * the newly selected position to the listener. Written from the app's calls.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int position);
    }

    private ViewPager viewPager;
    private OnItemSelectedListener listener;
    private int currentItem;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() != getChildCount()) {
            throw new IllegalArgumentException("ViewPager's page count must equal the item count");
        }
        this.viewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onItemSelected(getBottomItem(position), position);
                    }
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        select(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public BottomBarItem getBottomItem(int position) {
        return (BottomBarItem) getChildAt(position);
    }

    private void select(int position) {
        showSelected(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void showSelected(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getBottomItem(i).setStatus(i == position);
        }
    }
}
