/*
 * A download progress dialog built in code: a title, a full-width horizontal bar on a 0 to 100
 * scale, and a right-aligned percentage. Back cannot close it, so the owner must dismiss it.
 * Callers report raw byte counts through setProgress, which converts them to a percentage.
 */
package com.calnenia.commomview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a horizontal progress bar and its percentage, e.g. while an update downloads.
 * It stays until dismissed.
 */
public class ProgressDialog extends Dialog {

    private final ProgressBar bar;
    private final TextView percent;

    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        // Padding is truncated here rather than rounded; at density 2.625 the 20dp side padding
        // becomes 52 pixels.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("正在下载");
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        percent = new TextView(context);
        percent.setGravity(Gravity.END);
        panel.addView(title);
        panel.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        panel.addView(percent);
        setContentView(panel);
        // Starts the dialog at 0% so the label is never blank before the first update.
        setProgress(0, 100L);
    }

    public void setProgress(int progress, long max) {
        // The percentage is computed in long arithmetic so that progress * 100 cannot overflow.
        // Example: 512 of 2048 gives 51200 / 2048 = 25. A max of zero or less shows 0% instead of
        // dividing by zero.
        int value = max <= 0 ? 0 : (int) (progress * 100L / max);
        bar.setProgress(value);
        percent.setText(value + "%");
    }
}
