/*
 * Assigns WXLoginActivity's phone_login field and sends clicks on phone_login, close and wx_login
 * to the activity's onClick. Each clicked view is kept so that unbind can remove its listener.
 * Unbind clears the field and all three listeners, and throws if the binding was already cleared.
 */
package com.calnenia.taobu.mine.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  private View phoneLoginView;

  private View closeView;

  private View wxLoginView;

  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phone_login' and method 'onClick'");
    // phone_login is both a field and a click source, so the view found once is cast to TextView
    // for the field.
    target.phone_login = Utils.castView(view, R.id.phone_login, "field 'phone_login'", TextView.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_login = null;

    // Detaching the listeners keeps a late click from reaching onClick after the activity's
    // binding is gone.
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
