package com.calnenia.taobu.shop.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView whose post and removeCallbacks skip the view's own pending queue while it is detached
 * on API 24 and above.
 */
public class PostScrollView extends ScrollView {
    private Handler handler;
    public PostScrollView(Context context) {
        super(context);
    }

    public PostScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostScrollView(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean post(Runnable action) {
        // On API 24+ a runnable posted to a detached view waits for attach. Posting through one
        // Handler on the first calling thread's Looper runs it anyway, so that thread needs a
        // Looper, and removeCallbacks finds it there.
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
            // Returns true whether or not the action was queued.
            return true;

        } else {
            return super.removeCallbacks(action);
        }
    }
}
