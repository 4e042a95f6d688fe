/*
 * Text view for a price with no behaviour of its own; only the constructor used for layout
 * inflation is defined.
 */
package com.calnenia.taobu.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A price (yuan) as text; the layout gives its size and colour.
 */
public class PriceView extends AppCompatTextView {

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
