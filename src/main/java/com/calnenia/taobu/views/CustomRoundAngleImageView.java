/*
 * Image view that clips its drawing to a rectangle with 10-pixel rounded corners. onLayout caches
 * the view's size, then onDraw builds a path from that size, clips the canvas to it, and lets the
 * image view draw inside the clip. Below API 18 the view switches to a software layer.
 */
package com.calnenia.taobu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义圆角ImageView
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * Set only in onLayout. Both are 0 before the first layout, so draws before then skip
     * clipping.
     */
    float viewWidth;
    float viewHeight;
    private  void initLayer(Context context,AttributeSet attrs)
    {
        // 关闭硬件加速
        if (Build.VERSION.SDK_INT <18)
        {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public CustomRoundAngleImageView(Context context) {
        // Each constructor chains down and also calls initLayer, so the one-argument form runs it
        // three times. Every call sets the same layer type.
        this(context,null); // 调用第二个构造器
        initLayer(context,null);
    }
    public CustomRoundAngleImageView(Context context,
                               AttributeSet attrs) {
        this(context, attrs , 0);  // 调用第三个构造器
        initLayer(context,attrs);
    }
    public CustomRoundAngleImageView(Context context,
                               AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle); // 第三个构造器调用父类含三个参数的构造器
        initLayer(context,attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //按10像素圆角裁剪绘制区域
        if(viewWidth>=10 && viewHeight>10) {
            Path path = new Path();
            // The path starts just after the top-left corner and runs clockwise. Each quadTo uses
            // the corner point as its control, which bends 10 pixels along both edges.
            path.moveTo(10, 0);
            path.lineTo(viewWidth-10, 0);
            path.quadTo(viewWidth, 0, viewWidth, 10);
            path.lineTo(viewWidth, viewHeight-10);
            path.quadTo(viewWidth, viewHeight, viewWidth-10, viewHeight);
            path.lineTo(10, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight-10);
            path.lineTo(0, 10);
            path.quadTo(0, 0, 10, 0);
            // Clipping before super.onDraw is what confines the image to the rounded shape.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);

    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();


    }


}
