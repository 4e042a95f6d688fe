/*
 * Builds the bar in code: three TextViews are added to the RelativeLayout, pinned left, center and
 * right, each as tall as the bar and as wide as its text. The title is read once from the layout's
 * android:text, and the buttons do nothing until listeners are set. Setting the right button's
 * text does not change its visibility, so a screen must also call setRightBtnHidden(false).
 */
package com.calnenia.taobu.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: a back button, the title (android:text in the layout) and a right button
 * that stays hidden until a screen gives it a text. BaseActivity.initNavigation wires the buttons.
 */
public class NavigationView extends RelativeLayout {

    private final TextView backButton;
    private final TextView titleText;
    private final TextView rightButton;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        backButton = addText(context, "返回", ALIGN_PARENT_LEFT);
        titleText = addText(context, null, CENTER_IN_PARENT);
        rightButton = addText(context, null, ALIGN_PARENT_RIGHT);
        rightButton.setVisibility(GONE);
        if (attrs != null) {
            // A resource reference such as @string/x gives its id, which is then looked up. A
            // literal text gives 0 here and is read as a raw string. With no android:text at all
            // the title stays empty.
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            titleText.setText(textRes != 0 ? context.getString(textRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
    }

    private TextView addText(Context context, String text, int rule) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        // 12dp in pixels, truncated: at density 2.75 it is 33 px, at 1.5 it is 18 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setStrBtnRight(String text) {
        rightButton.setText(text);
    }

    public void setRightBtnHidden(boolean hidden) {
        rightButton.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
