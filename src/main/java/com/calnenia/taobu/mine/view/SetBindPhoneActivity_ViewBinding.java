/*
 * Connects SetBindPhoneActivity to its layout. The constructor finds six views by id in source
 * (the code and bind buttons and four mMaterialEditText inputs) and assigns them to the activity's
 * fields, failing if any is missing or of the wrong type. unbind sets those fields and its own
 * target to null.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.mMaterialEditText;

public class SetBindPhoneActivity_ViewBinding implements Unbinder {
  private SetBindPhoneActivity target;

  public SetBindPhoneActivity_ViewBinding(SetBindPhoneActivity target, View source) {
    this.target = target;

    target.btn_get_invitationCode = Utils.findRequiredViewAsType(source, R.id.btn_get_invitationCode, "field 'btn_get_invitationCode'", Button.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", mMaterialEditText.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitationCode, "field 'invitationCode'", mMaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", mMaterialEditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", mMaterialEditText.class);
    target.btn_bind_phone = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'btn_bind_phone'", Button.class);
  }

  @Override
  public void unbind() {
    SetBindPhoneActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_get_invitationCode = null;
    target.phone = null;
    target.invitationCode = null;
    target.password = null;
    target.password2 = null;
    target.btn_bind_phone = null;
  }
}
