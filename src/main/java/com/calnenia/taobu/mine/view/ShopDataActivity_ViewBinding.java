/*
 * Connects ShopDataActivity to its layout: the constructor looks up each annotated view in source
 * by id, assigns it to the activity's field and wires withdraw_btn to the activity's onClick.
 * unbind reverses this by nulling those fields and detaching the click listener, after which the
 * binding no longer refers to the activity.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.PriceView;

public class ShopDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also uses it to detect a second call.
   */
  private ShopDataActivity target;

  /**
   * Kept only so unbind can remove the listener from withdraw_btn.
   */
  private View withdrawView;

  public ShopDataActivity_ViewBinding(final ShopDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from source or the view has another type, so the layout must hold every id below.
    target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", Button.class);
    target.btn_2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn_2'", Button.class);
    target.btn_3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn_3'", Button.class);
    target.btn_4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn_4'", Button.class);
    target.title_comme = Utils.findRequiredViewAsType(source, R.id.title_comme, "field 'title_comme'", TextView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", PriceView.class);
    target.last_month_commission = Utils.findRequiredViewAsType(source, R.id.last_month_commission, "field 'last_month_commission'", PriceView.class);
    target.month_commission = Utils.findRequiredViewAsType(source, R.id.month_commission, "field 'month_commission'", PriceView.class);
    target.all_count = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'all_count'", TextView.class);
    target.valid_count = Utils.findRequiredViewAsType(source, R.id.valid_count, "field 'valid_count'", TextView.class);
    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", PriceView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", PriceView.class);
    target.self_all_count = Utils.findRequiredViewAsType(source, R.id.self_all_count, "field 'self_all_count'", TextView.class);
    target.self_valid_count = Utils.findRequiredViewAsType(source, R.id.self_valid_count, "field 'self_valid_count'", TextView.class);
    target.self_order_price = Utils.findRequiredViewAsType(source, R.id.self_order_price, "field 'self_order_price'", PriceView.class);
    target.self_commission = Utils.findRequiredViewAsType(source, R.id.self_commission, "field 'self_commission'", PriceView.class);
    target.expect_income = Utils.findRequiredViewAsType(source, R.id.expect_income, "field 'expect_income'", TextView.class);
    target.spinnerImageView = Utils.findRequiredViewAsType(source, R.id.spinnerImageView, "field 'spinnerImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onClick'");
    withdrawView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable post has run on the main
    // thread, so a quick double tap calls onClick, and starts WithdrawShopActivity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDataActivity target = this.target;
    // A second call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that reads these views after unbind sees null.
    target.btn_1 = null;
    target.btn_2 = null;
    target.btn_3 = null;
    target.btn_4 = null;
    target.title_comme = null;
    target.cash = null;
    target.last_month_commission = null;
    target.month_commission = null;
    target.all_count = null;
    target.valid_count = null;
    target.order_price = null;
    target.commission = null;
    target.self_all_count = null;
    target.self_valid_count = null;
    target.self_order_price = null;
    target.self_commission = null;
    target.expect_income = null;
    target.spinnerImageView = null;

    // Detaching the listener drops withdraw_btn's reference to the activity through this class.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
