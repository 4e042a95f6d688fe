/*
 * Keeps each clicked view so that unbind can detach its listener. The constructor requires all
 * five ids to be present in source, and login_btn serves as the loginBtn field as well. Unbind
 * clears the three activity fields and the three listeners, and throws if it is called a second
 * time.
 */
package com.calnenia.taobu.mine.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.MButton;
import com.calnenia.taobu.views.mMaterialEditText;

/**
 * Wires LoginActivity's fields and routes clicks from login_btn, login_forget_password and
 * login_register to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View forgetPasswordView;

  private View registerView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the view is cast after it is
    // found rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", MButton.class);
    loginBtnView = view;
    // Each listener forwards the click to the activity's onClick, which tells the three views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.et_usrname, "field 'usernameEditText'", mMaterialEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'passwordEditText'", mMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.login_forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.usernameEditText = null;
    target.passwordEditText = null;

    // Removing the listeners stops a later click from calling onClick on an activity whose binding
    // has already been cleared.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
