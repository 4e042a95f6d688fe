/*
 * Connects PayActivity to its layout. The constructor looks up five views by id in source and
 * assigns them to the activity's fields, failing if any view is missing or of the wrong type.
 * unbind sets those fields and its own target to null.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.DouExtraNum = Utils.findRequiredViewAsType(source, R.id.DouExtraNum, "field 'DouExtraNum'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.radio_btn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radio_btn'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.mRvNews = null;
    target.DouExtraNum = null;
    target.btn_pay = null;
    target.radio_btn = null;
  }
}
