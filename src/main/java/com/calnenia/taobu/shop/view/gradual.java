/*
 * Custom view that paints a top-to-bottom gradient from startColor to endColor, chosen by viewType
 * to cover either the whole view or a band with a curved bottom edge. The colours on screen come
 * from animateColors, which runs two 500 ms ARGB animators from the previous targets to the new
 * targets; each frame stores the new value and redraws. Every constructor starts such an
 * animation, so the start colour moves from 0 (fully transparent) to targetStartColor.
 * setTargetColors starts another animation from the last targets to the new ones.
 */
package com.calnenia.taobu.shop.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class gradual extends View {

    /**
     * 1 fills the whole view; any other value draws the band with the curved edge.
     */
    private int viewType = 0;
    private int startColor;
    private int endColor;
    /**
     * The colours the next animation starts from. They hold the last targets rather than the
     * colour shown, so retargeting during an animation starts from the previous target.
     */
    private int lastStartColor = 0;
    private int lastEndColor;
    private int targetStartColor = 0xFF953829;
    private int targetEndColor;

    public int getViewType() {
        return viewType;
    }

    public gradual(Context context) {
        super(context);

        animateColors();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        if (viewType == 1)
        {
            // Whole-view case: the gradient spans 0..height, so the full colour range is visible.
            Double rad = Double.valueOf(height + "") * 0.42;
            int radius = rad.intValue(); //半径

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            //创建渐变色填充
            paint.setShader(new LinearGradient(0, 0,
                    0, height,
                    new int[] { startColor, endColor }, new float[] { 0, 1 }, Shader.TileMode.CLAMP));

            //画一个整个的矩形
            canvas.drawRect(0, 0, width, height, paint);
            paint.setStyle(Paint.Style.FILL);//设置填满
        } else {
            // Band case, for height 1000: radius 320 and rectBottom 230, so the rectangle covers y
            // 0..230 and the oval spans y 140..320.
            Double rad = Double.valueOf(height + "") * 0.32;
            int radius = rad.intValue(); //半径

            int rectHeight = 90;        //矩形部分的高度
            // When 0.32*height is below 90, rectBottom is negative and the rectangle draws
            // nothing.
            int rectBottom = radius - rectHeight;

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            //创建渐变色填充
            paint.setShader(new LinearGradient(0, 0,
                    0, height,
                    new int[] { startColor, endColor }, new float[] { 0, 1 }, Shader.TileMode.CLAMP));

            //画一个整个的矩形
            canvas.drawRect(0, 0, width, rectBottom, paint);
            paint.setStyle(Paint.Style.FILL);//设置填满

            //画圆弧
            int left = -20;
            // The oval extends 20 px past each side of the view, so its ends fall outside and the
            // visible curve is flatter.
            int right = width + 20;
            // The oval's centre is (top+bottom)/2 = rectBottom, so the lower half drawn by the
            // 0..180 sweep begins exactly at the rectangle's bottom edge.
            int top = rectBottom - rectHeight;
            int bottom = radius;
            RectF rectF = new RectF(left, top, right, bottom);//RectF是浮点数对象，Rect是int型，而canvas.drawArc只能画rectF的圆弧，所以选用rectF
            canvas.drawArc(rectF, 0, 180, true, paint);//画弧，第一个参数是RectF：该类是第二个参数是角度的开始，第三个参数是多少度，第四个参数是真的时候画扇形，是假的时候画弧线
        }
    }

    /**
     * Sets the colour without redrawing; a running animation overwrites it on its next frame.
     */
    public void setColorEnd(int colorEnd)
    {
        endColor = colorEnd;
    }

    public void setColorStart(int colorStart)
    {
        startColor = colorStart;
    }

    /**
     * Takes effect at the next draw, because nothing is invalidated here.
     */
    public void setViewType(int type)
    {
        this.viewType = type;
    }

    /**
     * targetEndColor starts at 0, so the end colour stays 0 until this is called.
     */
    public void setTargetColors(int colorStart, int colorEnd)
    {
        targetStartColor = colorStart;
        targetEndColor = colorEnd;

        animateColors();
    }

    public void animateColors() {
        postInvalidate();

        // ArgbEvaluator interpolates each channel separately, so the animation passes through
        // in-between colours instead of counting through packed integer values.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(lastStartColor, targetStartColor);
        colorAnim.setDuration(500);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        // The repeat count that applies is 0, so the animation plays once.
        colorAnim.setRepeatCount(0);
        // Saved right away, not when the animation ends, so the next call starts from this target.
        lastStartColor = targetStartColor;
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                startColor = (int) animator.getAnimatedValue();
                invalidate();
            }
        });
        colorAnim.start();

        ValueAnimator colorEndAnim = ObjectAnimator.ofInt(lastEndColor, targetEndColor);
        colorEndAnim.setDuration(500);
        colorEndAnim.setEvaluator(new ArgbEvaluator());
        colorEndAnim.setRepeatCount(ValueAnimator.INFINITE);
        colorEndAnim.setRepeatCount(0);
        lastEndColor = targetEndColor;
        colorEndAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                endColor = (int) animator.getAnimatedValue();
                invalidate();
            }
        });
        colorEndAnim.start();
    }

    public gradual(Context context, AttributeSet attrs) {
        super(context, attrs);
        System.out.println(111);
        animateColors();
    }

    public gradual(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        animateColors();
        System.out.println(333);
        requestLayout();
    }
}
