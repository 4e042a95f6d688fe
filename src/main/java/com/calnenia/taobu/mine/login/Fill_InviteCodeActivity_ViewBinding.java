/*
 * Finds four required views inside the given source view and assigns them to the target activity's
 * fields, and unbind sets those fields back to null. The constructor must run before unbind, and
 * unbind works once only: a second call finds the target already null and throws.
 */
package com.calnenia.taobu.mine.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.MButton;
import com.calnenia.taobu.views.mMaterialEditText;

public class Fill_InviteCodeActivity_ViewBinding implements Unbinder {
  private Fill_InviteCodeActivity target;

  public Fill_InviteCodeActivity_ViewBinding(Fill_InviteCodeActivity target, View source) {
    // The activity is kept so that unbind can reach it later, and setting it to null there marks
    // the binding as used up.
    this.target = target;

    target.mybutton = Utils.findRequiredViewAsType(source, R.id.mybutton, "field 'mybutton'", MButton.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", mMaterialEditText.class);
    target.welcome_tv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcome_tv'", TextView.class);
    target.Waiting = Utils.findRequiredViewAsType(source, R.id.Waiting, "field 'Waiting'", TextView.class);
  }

  @Override
  public void unbind() {
    Fill_InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybutton = null;
    target.invitationCode = null;
    target.welcome_tv = null;
    target.Waiting = null;
  }
}
