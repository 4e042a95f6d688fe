/*
 * Text view that animates its text from 0.0 up to a stored target with a ValueAnimator. withNumber
 * must be called before start; otherwise the target is 0 and the text only shows 0.0.
 */
package com.calnenia.taobu.utils.risenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * TextView that counts a number up: withNumber sets it, start() counts from 0 to it over a second,
 * showing one decimal place.
 */
public class NumberTextView extends AppCompatTextView implements RiseNumberMarker {
    private static final long DURATION = 1000;

    /**
     * One decimal place with a leading zero; e.g. 3.46 shows as 3.5 and 0.5 as 0.5.
     */
    private final DecimalFormat format = new DecimalFormat("0.0");
    private float number;

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so calls chain, e.g. view.withNumber(12.5f).start().
     */
    public NumberTextView withNumber(float number) {
        this.number = number;
        return this;
    }

    public void start() {
        // A negative target counts down from 0, because ofFloat only interpolates between the two
        // values.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedValue yields a Float, which DecimalFormat formats as a Number.
                setText(format.format(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
