/*
 * Builds and shows one PopupWindow at a time through a fluent builder. The window, the popup, the
 * builder and the inflated content view are kept in static fields shared by all callers. Callers
 * take getBuilder(), chain setters and call create(activity), then call show on the returned
 * manager. create inflates the layout, configures the popup, optionally dims the activity and
 * invokes the show listener. Dismissal from any path runs PopupManager.dismiss, which restores the
 * activity's alpha. Because this state is static, a second create replaces the popup built by the
 * first.
 */
package com.calnenia.taobu.bargain.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupManager
{
    private static Window window;
    private static PopupWindow popupWindow;
    private static PopupBuilder builder;
    /**
     * This holds the content view inflated from the layout, not the view the popup is shown
     * against.
     */
    private static View anchorView;

    public static PopupBuilder getBuilder() {
        if (builder == null) {
            builder = new PopupBuilder();
        }
        return builder;
    }

    private PopupManager() {
        // Each create() constructs a manager, so the shared builder is replaced by a fresh one
        // holding defaults; a later getBuilder() does not keep the previous settings.
        builder = new PopupBuilder();
    }

    public static class PopupBuilder implements PopupWindow.OnDismissListener {
        private Activity activity;
        private int layoutId;
        private int width, height;
        private Drawable background;

        private int animationStyle;

        private boolean touchable = true;
        private boolean focusable = true;
        private boolean outsideTouchable = true;

        private boolean dimEnabled = false;
        private float dimAmount = 1.0f;
        private PopupShowListener showListener;

        public PopupManager create(Activity context) {
            this.activity = context;
            PopupManager manager = new PopupManager();
            // apply runs after the builder has been replaced, but it reads this builder's own
            // fields, so the settings just chained are the ones applied.
            apply();
            if (showListener != null&&layoutId!=0) {
                // Called before show, so the listener can bind the inflated views; it receives the
                // popup, the content view and the layout id.
                showListener.onShow(popupWindow, anchorView, layoutId);
            }


            return manager;
        }

        public PopupBuilder setLayout(int layoutId) {
            // Clears the previous content view; apply inflates it again.
            anchorView = null;
            this.layoutId = layoutId;
            return this;
        }



        public PopupBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder setBackground(Drawable drawable) {
            this.background = drawable;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable; return this;
        }

        public PopupBuilder setDimEnabled(boolean dimEnabled) {
            this.dimEnabled = dimEnabled; return this;
        }

        public PopupBuilder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount; return this;
        }

        public PopupBuilder setAnimation(int anim) {
            this.animationStyle = anim; return this;
        }

        public PopupBuilder setShowListener(PopupShowListener listener) {
            this.showListener = listener; return this;
        }

        @Override
        public void onDismiss() {
            PopupManager.dismiss();
        }

        private void apply() {
            if (layoutId != 0) {
                anchorView = LayoutInflater.from(activity).inflate(layoutId, null);
            }

            if (width != 0 && height != 0) {
                // Both sizes must be non-zero to be used; otherwise the popup wraps its content.
                popupWindow = new PopupWindow(anchorView, width, height);
            } else {
                popupWindow = new PopupWindow(anchorView, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }

            popupWindow.setTouchable(touchable);
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);

            if (background != null) {
                popupWindow.setBackgroundDrawable(background);
            } else {
                popupWindow.setBackgroundDrawable(new ColorDrawable());
            }

            // The default animationStyle is 0, so unless it is set, style 0 is passed to the
            // popup.
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }

            // Measures the content and stores the result on this builder. A later create from the
            // same builder reference then uses that fixed size.
            if (width == 0 || height == 0) {
                measureView(anchorView);
                width = popupWindow.getContentView().getMeasuredWidth();
                height = popupWindow.getContentView().getMeasuredHeight();
            }

            if (activity != null && dimEnabled) {
                float dim = (dimAmount >= 0) || (dimAmount <= 1) ? dimAmount : 0.7f;
                // Kept in a static field so that dismiss can reset the window's alpha.
                window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = dim;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
            }

            // Routing dismissal through this builder means that outside touches and the back key
            // also restore the window alpha.
            popupWindow.setOnDismissListener(this);
            popupWindow.update();
        }

        private void measureView(View v) {
            // (1 << 30) − 1 is the largest size a MeasureSpec can hold, so AT_MOST here leaves the
            // view effectively unbounded.
            v.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                    View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                    View.MeasureSpec.AT_MOST));
        }
    }

    /**
     * Alpha is reset whenever a window was dimmed. The popup is dismissed only while it is
     * showing, so a second call only resets the alpha again.
     */
    public static void dismiss() {
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1f;
            window.setAttributes(params);
        }
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public PopupManager show(View parent) {
        // A GONE parent gets the popup at the top-left with no gravity; otherwise the popup is
        // placed at the bottom of the parent's window.
        if (parent.getVisibility() == View.GONE) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);

            if (popupWindow != null) {
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        }
        return this;
    }

    public interface PopupShowListener {
        void onShow(PopupWindow popup, View anchor, int layoutId);
    }
}
