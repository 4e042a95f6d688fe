/*
 * Toolbar that, on API 19 and up, sets its top padding to the status bar height, whichever
 * constructor creates it.
 */
package com.calnenia.taobu.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class ExToolbar extends Toolbar {

  public ExToolbar(Context context) {
    super(context);
    applyStatusBarPadding();
  }

  public ExToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyStatusBarPadding();
  }

  public ExToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyStatusBarPadding();
  }

  private int getStatusBarHeight() {
    int statusBarHeight = 0;
    // getIdentifier returns 0 when the platform has no status_bar_height dimension, which leaves
    // the height at 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
    }
    return statusBarHeight;
  }

  private void applyStatusBarPadding() {
    if (Build.VERSION.SDK_INT >= 19) {
      // Runs after super, so it replaces any padding set in XML; left, right and bottom become 0.
      setPadding(0, getStatusBarHeight(), 0, 0);
    }
  }
}
