/*
 * Draws a ring-shaped progress bar as a background arc of sweepAngle degrees from startAngle, with
 * a progress arc of currentSweep degrees drawn over it. setProgress stores the target value and
 * starts ProgressAnimation. On each frame that animation recomputes currentSweep, asks the
 * AnimationListener for the text of the optional TextView, lets it restyle the progress paint, and
 * then redraws. onMeasure forces a square size and fits the arc rectangle inside the stroke.
 * maxNum starts at 0 and the listener is called without a null check, so setMaxNum and
 * setOnAnimationListener are expected before setProgress.
 */
package com.calnenia.taobu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.taobu.view.viewutils.DimenUtils;

/**
 * 绘制环形进度条，可以自定义进度，背景颜色
 */
public class CircleBarView extends View {
    /**
     * Bounds shared by both arcs. onMeasure sets them, so they stay empty until the view is
     * measured at least two strokes wide.
     */
    private RectF arcRect;
    private Paint progressPaint; //进度条
    private Paint bgPaint; //背景
    private float strokeWidth; //圆环宽度
    private int progressColor;
    private int bgColor;
    private float startAngle;
    private float sweepAngle;
    private float progress; //进度
    private float maxNum;
    /**
     * Written only by ProgressAnimation. It stays 0 until the first animation frame, so no
     * progress arc shows before then.
     */
    private float currentSweep;  //当前扫视角度，通过计算实现扫动效果
    private TextView textView;
    private int defaultSize; //默认最小尺寸

    private AnimationListener animationListener; //操作动画
    private ProgressAnimation anim;
    /**
     * Both callbacks run once per animation frame with interpolatedTime from 0 to 1 plus the
     * target progress and maxNum.
     */
    public interface AnimationListener{
        void updatePaint(Paint progressPaint, float interpolatedTime, float progress, float maxNum);
        String formatText(float interpolatedTime, float progress, float maxNum);
    }

    /**
     * This is the only constructor, so the view always needs an AttributeSet, as when inflated
     * from XML.
     */
    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs); //初始化自定义属性
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景圆环
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgPaint);
        //绘制进度圆环
        canvas.drawArc(arcRect, startAngle, currentSweep, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽高调整为相同，保证是一个正方形
        int height = measureSize(defaultSize, heightMeasureSpec);
        int width = measureSize(defaultSize, widthMeasureSpec);
        // Taking the smaller side keeps the ring round. For example, 300x200 under EXACTLY gives a
        // 200x200 view.
        int minSize = Math.min(width, height);
        setMeasuredDimension(minSize, minSize);

        //调整绘制范围
        if (minSize >= strokeWidth * 2) {
            // Insetting by half the stroke keeps the thick ring inside the view. For example,
            // minSize 200 and stroke 20 give the rect (10,10)-(190,190).
            arcRect.set(
                    strokeWidth / 2, strokeWidth / 2,
                    minSize - strokeWidth / 2, minSize - strokeWidth / 2
            );
        }
    }

    /**
     * Sets the progress (out of maxNum) and sweeps the ring to it over time milliseconds.
     */
    public void setProgress(float progress, int time) {
        this.progress = progress;
        // time is in milliseconds. Restarting the animation always sweeps from 0 up to the new
        // progress, not from the previous value.
        anim.setDuration(time);
        startAnimation(anim);
    }

    public void setMaxNum(float maxNum) {
        // Only stored here. It takes effect on the next animation frame as the divisor of
        // progress.
        this.maxNum = maxNum;
    }

    public void setOnAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    //解析自定义属性
    private void initAttributes(Context context, AttributeSet attrs) {
        //进度条动图数据
        progress = 0;
        // Left at 0 until setMaxNum is called.
        maxNum = 0;

        //默认的最小尺寸为100dp
        defaultSize = DimenUtils.dp2px(context, 100);
        //绘制圆弧的范围
        arcRect = new RectF();
        //动画操作
        anim = new ProgressAnimation();
        //获取自定义属性
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        //初始化进度颜色，默认绿色
        progressColor = arr.getColor(R.styleable.CircleBarView_progress_color, Color.GREEN);
        //初始化背景颜色，默认灰色
        bgColor = arr.getColor(R.styleable.CircleBarView_bg_color, Color.GRAY);
        //初始化进度开始角度，默认0为正东方向
        startAngle = arr.getFloat(R.styleable.CircleBarView_start_angle, 0);
        //初始化进度最大角度，默认360度
        sweepAngle= arr.getFloat(R.styleable.CircleBarView_sweep_angle, 360);
        //默认进度条圆环的宽度为10dp
        strokeWidth = arr.getDimension(R.styleable.CircleBarView_bar_width, DimenUtils.dp2px(context, 10));
        //释放引用，防止内存泄露
        arr.recycle();

        //初始化进度条画笔
        progressPaint = new Paint();
        //空心
        progressPaint.setStyle(Paint.Style.STROKE);
        //颜色
        progressPaint.setColor(progressColor);
        //抗锯齿
        progressPaint.setAntiAlias(true);
        //圆环宽度
        progressPaint.setStrokeWidth(strokeWidth);
        //线端形状为圆形
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        //初始化背景画笔
        bgPaint = new Paint();
        //空心
        bgPaint.setStyle(Paint.Style.STROKE);
        //颜色
        bgPaint.setColor(bgColor);
        //抗锯齿
        bgPaint.setAntiAlias(true);
        //圆环宽度
        bgPaint.setStrokeWidth(strokeWidth);
        //线端形状为圆形
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    //实现动画效果
    public class ProgressAnimation extends Animation {
        /**
         * Scales the full sweep by the animation fraction and by progress/maxNum. For example,
         * with sweepAngle 360, progress 30, maxNum 120 and interpolatedTime 0.5, currentSweep is
         * 0.5*360*30/120 = 45 degrees.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            //重新计算当前扫视角度，实现动画效果
            currentSweep = interpolatedTime * sweepAngle * progress / maxNum ;
            //修改进度文字
            if (textView != null)
                textView.setText(animationListener.formatText(interpolatedTime, progress, maxNum));
            //修改画笔样式
            animationListener.updatePaint(progressPaint, interpolatedTime, progress, maxNum);
            // The Animation transforms nothing by itself, so the new currentSweep only shows after
            // a redraw.
            postInvalidate(); //刷新视图，调用onDraw
        }
    }

    /**
     * 根据MeasureSpec计算合适的尺寸
     */
    private int measureSize(int size, int measureSpec) {
        // UNSPECIFIED falls through both branches and keeps the default size.
        int tempSize = size; //默认为指定大小
        //计算MeasureSpec带来的影响
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) { //设置为match_parent或者固定值
            tempSize = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) { //设置为wrap_content
            // With wrap_content the default size is used unless the parent offers less. If
            // defaultSize is 300 and 200 is available, the result is 200.
            tempSize = Math.min(size, specSize);
        }
        return tempSize;
    }
}
