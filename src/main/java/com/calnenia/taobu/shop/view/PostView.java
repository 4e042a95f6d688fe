package com.calnenia.taobu.shop.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose post and removeCallbacks skip the view's own pending queue while it is
 * detached on API 24 and above.
 */
public class PostView extends LinearLayout {
    private Handler handler;
    public PostView(Context context) {
        super(context);
    }

    public PostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostView(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean post(Runnable action) {
        // A detached view on API 24+ holds posted runnables until attach. One Handler on the first
        // calling thread's Looper runs them without attaching, so that thread needs a Looper, and
        // removeCallbacks finds them there.
        if (Build.VERSION.SDK_INT >= 24 &&
                action != null && !isAttachedToWindow()) {
            if (handler == null) {
                handler = new Handler();
            }
            return handler.post(action);

        } else {
            return super.post(action);
        }
    }

    @Override
    public boolean removeCallbacks(Runnable action) {
        if (Build.VERSION.SDK_INT >= 24 &&
                action != null && !isAttachedToWindow() && handler != null) {
            handler.removeCallbacks(action);
            // Reports success without checking whether the action was queued.
            return true;

        } else {
            return super.removeCallbacks(action);
        }
    }
}
