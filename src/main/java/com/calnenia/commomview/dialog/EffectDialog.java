/*
 * Builds a white, rounded message panel entirely in code: a title, then a message, then a
 * right-aligned button row. Callers chain the with* and set*Click methods, each of which returns
 * the dialog, and then show it. Nothing here dismisses the dialog on a button tap, so a click
 * listener that wants the dialog to close must call dismiss itself. The chosen effect is only
 * stored until onStart, which runs on every show, so the fade replays each time the same instance
 * is shown again.
 */
package com.calnenia.commomview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title, a message, a confirm button and (once a cancel text is given) a
 * cancel button. The with* calls set what it shows; the effect runs each time it is shown. The
 * tag names the dialog's use (e.g. "UPDATA").
 */
public class EffectDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final TextView cancel;
    private final TextView confirm;
    private final LinearLayout panel;
    /**
     * Null until withEffect is called; a null effect means onStart shows the panel without
     * animation.
     */
    private DialogEffect effect;

    public EffectDialog(Context context, int theme, String tag) {
        super(context, theme);
        int pad = dp(context, 20);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is smaller than the other sides because the buttons carry 12dp of
        // their own padding.
        panel.setPadding(pad, pad, pad, dp(context, 12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        panel.setBackground(background);
        // Because of this minimum width, the wrap-content panel stays at least 280dp wide even
        // when the title and message are short.
        panel.setMinimumWidth(dp(context, 280));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        message = new TextView(context);
        // With pad at 20dp, the message gets 10dp of space above it and 20dp below it, before the
        // button row.
        message.setPadding(0, pad / 2, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancel = button(context);
        // The cancel button stays out of the layout until withCancelText makes it visible; no call
        // hides it again afterwards.
        cancel.setVisibility(View.GONE);
        confirm = button(context);
        confirm.setTextColor(Color.parseColor("#FF5B45"));
        // Cancel is added before confirm, so with END gravity confirm sits at the right edge and
        // cancel to its left.
        buttons.addView(cancel);
        buttons.addView(confirm);
        panel.addView(title);
        panel.addView(message);
        panel.addView(buttons);
        setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView button(Context context) {
        TextView button = new TextView(context);
        int pad = dp(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the cast
     * truncates. Example: 12dp at density 2.625 gives 31.5 + 0.5 = 32.
     */
    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public EffectDialog withEffect(DialogEffect effect) {
        this.effect = effect;
        return this;
    }

    public EffectDialog withTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public EffectDialog withTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public EffectDialog withMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public EffectDialog withMessageColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public EffectDialog withMessageTextSize(float sp) {
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public EffectDialog withOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public EffectDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Setting any cancel text, even an empty one, also makes the button visible.
     */
    public EffectDialog withCancelText(CharSequence text) {
        cancel.setText(text);
        cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public EffectDialog withConfirmText(CharSequence text) {
        confirm.setText(text);
        return this;
    }

    /**
     * The listener replaces any earlier one; a click does not dismiss the dialog unless the
     * listener calls dismiss itself.
     */
    public EffectDialog setCancelClick(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
        return this;
    }

    public EffectDialog setConfirmClick(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fade runs on the panel, not on the window, so each show animates the content from
        // transparent to opaque over 300 ms.
        if (effect == DialogEffect.Fadein) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300);
            panel.startAnimation(fade);
        }
    }
}
