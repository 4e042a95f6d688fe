/*
 * Connects MoneyBaoActivity's seven view fields to the layout and sends taps on the pay and
 * widthdraw views to its onClick. Views are found by id in source and type-checked; a missing id
 * or a wrong class throws IllegalStateException. unbind may run once, and it nulls the fields and
 * removes both listeners.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class MoneyBaoActivity_ViewBinding implements Unbinder {
  private MoneyBaoActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this view
   * or viewWidthdraw.
   */
  private View viewPay;

  private View viewWidthdraw;

  /**
   * target is final because both anonymous listeners capture it. A tap passes through the shared
   * debouncing check, then reaches target.onClick, which switches on the view id.
   */
  public MoneyBaoActivity_ViewBinding(final MoneyBaoActivity target, View source) {
    this.target = target;

    View view;
    target.bean = Utils.findRequiredViewAsType(source, R.id.bean, "field 'bean'", TextView.class);
    target.all_beans = Utils.findRequiredViewAsType(source, R.id.all_beans, "field 'all_beans'", TextView.class);
    target.widthdrawBean = Utils.findRequiredViewAsType(source, R.id.withdrawBean, "field 'widthdrawBean'", TextView.class);
    target.today_beans = Utils.findRequiredViewAsType(source, R.id.today_beans, "field 'today_beans'", TextView.class);
    target.about_money = Utils.findRequiredViewAsType(source, R.id.about_money, "field 'about_money'", TextView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.widthdraw, "method 'onClick'");
    viewWidthdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyBaoActivity target = this.target;
    // Nulling this.target before clearing makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bean = null;
    target.all_beans = null;
    target.widthdrawBean = null;
    target.today_beans = null;
    target.about_money = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;

    viewPay.setOnClickListener(null);
    viewPay = null;
    viewWidthdraw.setOnClickListener(null);
    viewWidthdraw = null;
  }
}
