/*
 * Binds a HelpGoodsDetail screen. The constructor looks up eleven views under source and stores
 * them in the target's fields. Clicks on back, more_goods and promotion_btn all go to the target's
 * single onClick, which gets the clicked view to tell them apart. Those three views are also kept
 * in this binding, so unbind can detach their listeners after it has nulled the target's fields.
 * Building the binding needs every id present, and unbind may be called once.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.PriceView;

public class HelpGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check at the start of unbind relies on that.
   */
  private HelpGoodsDetail target;

  /**
   * backView, moreGoodsView and promotionButtonView hold the clickable views apart from the
   * target's fields, which unbind clears first.
   */
  private View backView;

  private View moreGoodsView;

  private View promotionButtonView;

  public HelpGoodsDetail_ViewBinding(HelpGoodsDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and castView throws
    // when the view is not an ImageView. A layout lacking any bound id therefore fails here rather
    // than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding one to
    // doClick. The anonymous class also captures the target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // afterprice and oldprice share the PriceView type, so swapping their ids would still bind
    // without error.
    target.afterprice = Utils.findRequiredViewAsType(source, R.id.afterprice, "field 'afterprice'", PriceView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", PriceView.class);
    view = Utils.findRequiredView(source, R.id.more_goods, "field 'more_goods' and method 'onClick'");
    target.more_goods = Utils.castView(view, R.id.more_goods, "field 'more_goods'", TextView.class);
    moreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sales_tip1 = Utils.findRequiredViewAsType(source, R.id.sales_tip1, "field 'sales_tip1'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_desc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goods_desc'", TextView.class);
    target.tv_coupon_remain_quantity = Utils.findRequiredViewAsType(source, R.id.tv_coupon_remain_quantity, "field 'tv_coupon_remain_quantity'", TextView.class);
    target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", LinearLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.promotion_btn, "field 'promotion_btn' and method 'onClick'");
    target.promotion_btn = Utils.castView(view, R.id.promotion_btn, "field 'promotion_btn'", Button.class);
    promotionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpGoodsDetail target = this.target;
    // A second unbind reaches this throw because the field is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.afterprice = null;
    target.oldprice = null;
    target.more_goods = null;
    target.sales_tip1 = null;
    target.goods_name = null;
    target.goods_desc = null;
    target.tv_coupon_remain_quantity = null;
    target.image_list = null;
    target.rl_share = null;
    target.promotion_btn = null;

    // Each listener captures the target. Removing them lets the target be released even if these
    // views outlive it.
    backView.setOnClickListener(null);
    backView = null;
    moreGoodsView.setOnClickListener(null);
    moreGoodsView = null;
    promotionButtonView.setOnClickListener(null);
    promotionButtonView = null;
  }
}
