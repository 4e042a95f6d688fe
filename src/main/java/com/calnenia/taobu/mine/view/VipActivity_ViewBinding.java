/*
 * Binds the three annotated views of VipActivity from source by id and clears them in unbind; a
 * missing or mistyped view makes the constructor throw an IllegalStateException.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.main_vip = Utils.findRequiredViewAsType(source, R.id.main_vip, "field 'main_vip'", LinearLayout.class);
    target.btn_up_vip = Utils.findRequiredViewAsType(source, R.id.btn_up_vip, "field 'btn_up_vip'", Button.class);
    target.vip_remark = Utils.findRequiredViewAsType(source, R.id.vip_remark, "field 'vip_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_vip = null;
    target.btn_up_vip = null;
    target.vip_remark = null;
  }
}
