/*
 * Draws a vertical wheel picker whose centre row is the selected item; rows shrink and fade with
 * distance from the centre. Scrolling does not move an index. It rotates the item list so the
 * selected item stays at selectedIndex. Dragging adds to scrollOffset and rotates by one row
 * whenever the offset passes half a row height. On release, a Timer task posts ticks to a
 * main-thread Handler, which eases the offset back to zero 2 pixels per tick and then notifies the
 * listener. onMeasure must run before anything is drawn, because text sizes and row spacing come
 * from the view height.
 */
package com.calnenia.taobu.bargain.view.pop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnenia.taobu.bargain.model.GetConfigReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerScrollView extends View {

    public interface OnSelectListener {
        void onSelected(GetConfigReq item);
    }

    private List<GetConfigReq> items;

    private Timer timer;
    private ScrollTask scrollTask;

    private Paint paint;

    private int viewHeight;
    private int viewWidth;
    private int selectedIndex;
    /**
     * These defaults are replaced in onMeasure by values based on the view height.
     */
    private float maxTextSize = 20;
    private float minTextSize = 10;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    /**
     * The alpha byte of this colour is zero; the draw methods set alpha for each row, which is
     * what makes the text visible.
     */
    private int textColor = 0x333333;

    private OnSelectListener selectListener;

    private float lastTouchY;
    /**
     * Vertical shift of all rows in pixels, positive downward. handleMove keeps it within about
     * half a row height.
     */
    private float scrollOffset = 0;
    private boolean measured = false;

    public PickerScrollView(Context context) {
        super(context);
        init();
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    private void notifySelected(){
        if (selectListener != null){
            selectListener.onSelected(items.get(selectedIndex));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (measured && !items.isEmpty()) {
            drawCenterItem(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Example: a height of 400 gives a largest text size of 50 and a smallest of 25, so rows
        // are 2.8 × 25 = 70 pixels apart.
        maxTextSize = viewHeight / 8.0f;
        minTextSize = maxTextSize / 2f;

        measured = true;

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                handleUp(event);
                break;
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
        }
        // Returning true claims the whole gesture, so later MOVE and UP events reach this view.
        return true;
    }

    public void setData(List<GetConfigReq> newItems) {
        // Appends to the current list. On an empty list the middle of the new items is selected,
        // e.g. 5 items select index 2.
        items.addAll(newItems);
        selectedIndex = newItems.size()/2;
        invalidate();
    }

    /// 设置监听器，自动选中移动停止时自动居中选中项目
    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /// 设置默认选项
    public void setSelected(int selected) {
        this.selectedIndex = selected;
        // Rotates the list so the chosen item ends up at size/2. Example with 5 items and selected
        // 4: cIndex is -2, and two moveFirstToEnd calls shift the item from 4 to 2. With selected
        // 0, two moveLastToFront calls shift it from 0 to 2.
        int cIndex = items.size()/2 - this.selectedIndex;
        if(cIndex < 0){
            for(int s=0; s< -cIndex;s++){
                moveFirstToEnd();
                this.selectedIndex = this.selectedIndex - 1;
            }
        }else if(cIndex > 0){
            for(int s=0; s< cIndex;s++){
                moveLastToFront();
                this.selectedIndex = this.selectedIndex + 1;
            }
        }
        invalidate ();
    }

    private void moveFirstToEnd(){
        GetConfigReq child = items.get(0);
        items.remove(0);
        items.add(child);
    }

    private void moveLastToFront(){
        GetConfigReq child = items.get(items.size()-1);

        items.remove(items.size()-1);
        items.add(0,child);
    }

    private void handleDown(MotionEvent event) {
        // A new touch stops any running settle animation, so the finger takes over from the
        // current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void handleUp(MotionEvent event) {
        // A release with essentially no offset needs no animation, and no selection callback is
        // sent.
        if (Math.abs(scrollOffset) < 1e-4) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);
        // Runs immediately, then every 10 ms on the Timer's own thread.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Built without an explicit Looper, so it handles messages on the thread that created the
     * view. This keeps offset changes and invalidate off the Timer thread.
     */
    Handler scrollHandler = new Handler(){
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 2f) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // Steps the offset 2 pixels toward zero: -30 becomes -28, then -26, and reaches 0
                // after 15 ticks. The next tick stops the task and notifies the listener.
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    /// 通过名称选择项目
    public void setSelected(String name) {
        // The first item whose title matches wins; with no match the selection is left unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getTitle())) {
                setSelected(i);
                break;
            }
        }
    }

    /// 处理布局移动
    private void handleMove(MotionEvent event) {
        float mY = event.getY();
        float move = mY - lastTouchY;
        scrollOffset += move;

        // 处理每次滚动span元素后的逻辑
        float span = 2.8f * minTextSize;
        // Example with span 70: dragging down 40 pixels passes 35, so the item above the centre
        // becomes the centre. The offset becomes -30, which leaves the drawn rows where they were.
        if (scrollOffset > span / 2f) {
            moveLastToFront();
            scrollOffset -= span;
        } else if (scrollOffset < -span / 2f) {
            moveFirstToEnd();
            scrollOffset += span;
        }
        lastTouchY = mY;
        invalidate();
    }

    private void drawCenterItem(Canvas canvas) {
        float y = scrollOffset;

        // Scale is 1 at the centre and falls to 0 a quarter of the view height away; size and
        // alpha are interpolated between their min and max by it.
        float scale = computeScale(viewHeight / 4f, y);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);

        float alpha = (maxAlpha - minAlpha) * scale + minAlpha;
        paint.setAlpha((int) alpha);
        float x = viewWidth / 2.0f;
        // Subtracting the average of the font metrics' top and bottom moves the baseline so the
        // text is vertically centred on y.
        y = viewHeight / 2.0f + y - (paint.getFontMetricsInt().bottom / 2f + paint.getFontMetricsInt().top / 2f);
        canvas.drawText(items.get(selectedIndex).getTitle(), x,y, paint);

        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int offsetItem, int sign) {
        // Distance from the centre in the row's own direction: the row i steps above the centre
        // sits span·i − scrollOffset above it, so every row moves with the offset.
        float y = 2.8f * minTextSize * offsetItem + scrollOffset * sign;
        float scale = computeScale(viewHeight / 4f, y);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);

        float alpha = (maxAlpha - minAlpha) * scale + minAlpha;
        paint.setAlpha((int) alpha);

        float x = viewWidth / 2.0f;
        y = viewHeight / 2.0f + y * sign - (paint.getFontMetricsInt().bottom / 2f + paint.getFontMetricsInt().top / 2f);

        canvas.drawText(items.get(selectedIndex + sign * offsetItem).getTitle(), x,y, paint);
    }

    /**
     * 计算scale值（0~1）
     * base为焦点位置，offset为偏移
     */
    private float computeScale(float base, float offset) {
        // Example: base 100 and offset 50 give 1 − 0.25 = 0.75. With sizes from 25 to 50, the text
        // is then 43.75 and the alpha 221.
        offset = (float) (1 - Math.pow(offset / base, 2));
        return offset < 0 ? 0 : offset;
    }

    class ScrollTask extends TimerTask{

        Handler handler;

        public ScrollTask(Handler childHandler) {
            handler = childHandler;
        }

        @Override
        public void run() {
            // Only signals a tick; all state changes happen in scrollHandler.
            handler.sendMessage(handler.obtainMessage());
        }

    }
}
