/*
 * setColumns fixes the layout size in pixels and splits the width evenly into count unstretched
 * columns; onMeasure then forces that width as an exact measure, which a HorizontalScrollView
 * parent would otherwise leave open.
 */
package com.calnenia.taobu.taobu.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.calnenia.taobu.taobu.view.MyGridView;

/**
 * A grid shown whole (no scrolling of its own) that can be set to one row of count cells,
 * width by height pixels in all, e.g. inside a HorizontalScrollView.
 */
public class MastGridView extends MyGridView {

    public MastGridView(Context context) {
        super(context);
    }

    public MastGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A HorizontalScrollView leaves the width open: measure at the width setColumns gave.
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only a positive pixel width counts; MATCH_PARENT and WRAP_CONTENT are negative and keep
        // the parent's spec.
        if (params != null && params.width > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setColumns(int count, int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        // A count of 0 or less still gives one column, spanning the whole width.
        setNumColumns(Math.max(count, 1));
        // Integer division: count 4 and width 802 give 200-pixel columns, leaving 2 pixels spare.
        setColumnWidth(count > 0 ? width / count : width);
        // NO_STRETCH keeps columns at exactly that width instead of sharing out the spare pixels.
        setStretchMode(NO_STRETCH);
    }
}
