/*
 * Vertical, centred layout holding a progress bar, a message and a retry button, all created in
 * code. setState shows the whole view when any of the three flags is true and toggles the spinner
 * and the button one by one. The message shows in every visible state.
 */
package com.calnenia.taobu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state of a page's data: loading (a spinner), no network (a retry button) or empty, each with
 * a text. With none of them the view hides.
 */
public class ViewDataState extends LinearLayout {

    public interface OnButtonClickListener {
        void onClick(View view);
    }

    private final ProgressBar progress;
    private final TextView text;
    private final Button button;

    public ViewDataState(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setText("重新加载");
        addView(progress);
        addView(text);
        addView(button);
        // The view starts hidden, with an empty message, until a state is set.
        setState(false, false, false, "");
    }

    public void setState(boolean loading, boolean noNetwork, boolean empty, String message) {
        // e.g. setState(false, false, true, "no data") shows only the text; the flags can be
        // combined, and all false hides the view whatever the message.
        setVisibility(loading || noNetwork || empty ? VISIBLE : GONE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        button.setVisibility(noNetwork ? VISIBLE : GONE);
        text.setText(message);
    }

    public void setButtonOnClickListener(final OnButtonClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the clicked button; listener must be non-null because it is called
                // without a check, and a later call replaces it.
                listener.onClick(v);
            }
        });
    }
}
