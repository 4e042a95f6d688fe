/*
 * Binds the views of a WithdrawDetailActivity layout into that activity's fields and routes taps
 * on the withdraw button to its onClick. The constructor looks up each view in source by resource
 * id and assigns it to the target. unbind reverses this by clearing every assigned field and
 * detaching the one click listener, and it may run only once per binding.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.views.CustomRoundAngleImageView;
import com.calnenia.taobu.views.MButton;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View widthdrawButtonView;

  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from source, so a layout without this view fails here rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.widthdraw_button, "field 'widthdrawButton' and method 'onClick'");
    target.widthdrawButton = Utils.castView(view, R.id.widthdraw_button, "field 'widthdrawButton'", MButton.class);
    widthdrawButtonView = view;
    // DebouncingOnClickListener lets quick repeated taps reach onClick once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", EditText.class);
    target.img_wx_head = Utils.findRequiredViewAsType(source, R.id.img_wx_head, "field 'img_wx_head'", CustomRoundAngleImageView.class);
    target.wx_nick = Utils.findRequiredViewAsType(source, R.id.wx_nick, "field 'wx_nick'", TextView.class);
    target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tv_bean'", TextView.class);
    target.withdraw_money = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdraw_money'", TextView.class);
    target.need_bean = Utils.findRequiredViewAsType(source, R.id.need_bean, "field 'need_bean'", TextView.class);
    target.navigation_id = Utils.findRequiredViewAsType(source, R.id.navigation_id, "field 'navigation_id'", NavigationView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
    target.widthdrawButton = null;
    target.card_name = null;
    target.img_wx_head = null;
    target.wx_nick = null;
    target.tv_bean = null;
    target.withdraw_money = null;
    target.need_bean = null;
    target.navigation_id = null;

    // Removing the listener drops the anonymous class that holds target, so the view no longer
    // refers to the activity.
    widthdrawButtonView.setOnClickListener(null);
    widthdrawButtonView = null;
  }
}
