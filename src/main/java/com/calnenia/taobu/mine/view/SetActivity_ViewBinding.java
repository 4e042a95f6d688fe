/*
 * Connects SetActivity to its layout. The constructor binds outButton, tv_phone and lin_set_phone
 * to the activity's fields and puts a debouncing click listener on outButton, lin_set_phone and
 * the about view, each forwarding to target.onClick. The three clickable views are kept in fields
 * so unbind can remove their listeners after setting the activity's fields to null.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.MButton;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These views are kept so unbind can detach their listeners.
   */
  private View outButtonView;

  private View linSetPhoneView;

  private View aboutView;

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.outButton, "field 'outButton' and method 'onClick'");
    target.outButton = Utils.castView(view, R.id.outButton, "field 'outButton'", MButton.class);
    outButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the task it posts
    // after a click, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_set_phone, "field 'lin_set_phone' and method 'onClick'");
    target.lin_set_phone = Utils.castView(view, R.id.lin_set_phone, "field 'lin_set_phone'", LinearLayout.class);
    linSetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // about is bound only for clicks and has no matching field in SetActivity, so it is reached
    // only through aboutView.
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outButton = null;
    target.tv_phone = null;
    target.lin_set_phone = null;

    outButtonView.setOnClickListener(null);
    outButtonView = null;
    linSetPhoneView.setOnClickListener(null);
    linSetPhoneView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
