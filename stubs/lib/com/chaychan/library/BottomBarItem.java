/*
 * Stand-in for chaychan's BottomBarLayout library (not served by any registry here): one tab of the
 * bottom bar, an icon above a title. Written from the app's calls, not from the library's source.
 * Layout attributes: android:text (title), app:iconNormal and app:iconSelected (drawables).
 */
package com.chaychan.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final ImageView imageView;
    private final TextView textView;
    private int iconNormal;
    private int iconSelected;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        addView(imageView);
        addView(textView);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        if (attrs != null) {
            iconNormal = attrs.getAttributeResourceValue(APP_NS, "iconNormal", 0);
            iconSelected = attrs.getAttributeResourceValue(APP_NS, "iconSelected", 0);
            // The title is read from android:text in this stub, while the library's BottomBarItem
            // reads it from its own itemText attribute.
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            textView.setText(textRes != 0 ? context.getString(textRes) : attrs.getAttributeValue(ANDROID_NS, "text"));
        }
        setStatus(false);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setIconSelectedResourceId(int resId) {
        iconSelected = resId;
        if (isSelected()) {
            setStatus(true);
        }
    }

    public void setStatus(boolean selected) {
        setSelected(selected);
        int icon = selected ? iconSelected : iconNormal;
        if (icon != 0) {
            imageView.setImageResource(icon);
        }
        // The title colours are fixed in this stub, unlike the library's BottomBarItem, which
        // takes them from its textColorNormal and textColorSelected attributes.
        textView.setTextColor(selected ? Color.parseColor("#FF5B45") : Color.parseColor("#666666"));
    }
}
