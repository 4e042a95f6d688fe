/*
 * Binds the withdraw screen's views into WithdrawShopActivity and sends taps on the withdraw
 * button and on tv_cash to its onClick, each through a debouncing listener. The constructor looks
 * up every view in source by id. unbind can run once; it nulls the fields and removes both
 * listeners.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.views.CustomRoundAngleImageView;
import com.calnenia.taobu.views.MButton;

public class WithdrawShopActivity_ViewBinding implements Unbinder {
  private WithdrawShopActivity target;

  /**
   * Held so unbind can remove the listener from this view.
   */
  private View widthdrawButtonView;

  /**
   * The activity has no field for tv_cash, so this reference is the only one the binding keeps for
   * unbind.
   */
  private View cashView;

  public WithdrawShopActivity_ViewBinding(final WithdrawShopActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class at castView, throws IllegalStateException that
    // names the field from the description string.
    view = Utils.findRequiredView(source, R.id.widthdraw_button, "field 'widthdrawButton' and method 'onClick'");
    target.widthdrawButton = Utils.castView(view, R.id.widthdraw_button, "field 'widthdrawButton'", MButton.class);
    widthdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", EditText.class);
    target.tv_tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_tv_cash, "field 'tv_tv_cash'", TextView.class);
    target.img_wx_head = Utils.findRequiredViewAsType(source, R.id.img_wx_head, "field 'img_wx_head'", CustomRoundAngleImageView.class);
    target.wx_nick = Utils.findRequiredViewAsType(source, R.id.wx_nick, "field 'wx_nick'", TextView.class);
    target.widthdraw_money = Utils.findRequiredViewAsType(source, R.id.widthdraw_money, "field 'widthdraw_money'", EditText.class);
    target.money_yew = Utils.findRequiredViewAsType(source, R.id.money_yew, "field 'money_yew'", TextView.class);
    target.navigation_id = Utils.findRequiredViewAsType(source, R.id.navigation_id, "field 'navigation_id'", NavigationView.class);
    // Both listeners call the same onClick, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawShopActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widthdrawButton = null;
    target.card_name = null;
    target.tv_tv_cash = null;
    target.img_wx_head = null;
    target.wx_nick = null;
    target.widthdraw_money = null;
    target.money_yew = null;
    target.navigation_id = null;

    // Removing both listeners drops the anonymous classes that hold target.
    widthdrawButtonView.setOnClickListener(null);
    widthdrawButtonView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}
