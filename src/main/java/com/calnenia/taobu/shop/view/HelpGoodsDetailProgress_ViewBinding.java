/*
 * Wires a HelpGoodsDetailProgress to the views under a source view. The constructor copies six
 * views into the target's fields and sends clicks on btn_stare to its onClick; unbind reverses
 * both steps, and may run only once per binding.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.CustomRoundAngleImageView;

public class HelpGoodsDetailProgress_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null here means the bindings were already
   * cleared.
   */
  private HelpGoodsDetailProgress target;

  /**
   * Kept apart from target.btn_stare so unbind can still reach the button after it has nulled the
   * target's fields.
   */
  private View stareButtonView;

  public HelpGoodsDetailProgress_ViewBinding(HelpGoodsDetailProgress target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type, and puts the quoted field description in the message.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CustomRoundAngleImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.helptag = Utils.findRequiredViewAsType(source, R.id.helptag, "field 'helptag'", TextView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_stare, "field 'btn_stare' and method 'onClick'");
    target.btn_stare = Utils.castView(view, R.id.btn_stare, "field 'btn_stare'", Button.class);
    stareButtonView = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps calling
    // onClick until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HelpGoodsDetailProgress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes a second call fail at the check above.
    this.target = null;

    target.iv_img = null;
    target.goods_name = null;
    target.helptag = null;
    target.ll_share = null;
    target.btn_stare = null;
    target.progress_bar = null;

    // Removing the listener ends its hold on the target.
    stareButtonView.setOnClickListener(null);
    stareButtonView = null;
  }
}
