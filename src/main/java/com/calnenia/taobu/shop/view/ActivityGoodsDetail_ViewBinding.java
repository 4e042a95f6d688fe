/*
 * Looks up views by id under a root view and stores them in fields of an ActivityGoodsDetail, and
 * sends clicks on six of those views to its onClick. The constructor does all lookups and listener
 * setup at once. unbind reverses both by clearing the activity's fields and removing the
 * listeners. The target field marks whether unbind has already run.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.views.PriceView;
import com.calnenia.taobu.R;

public class ActivityGoodsDetail_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ActivityGoodsDetail target;

    /**
     * This field and the five below hold the clickable views so unbind can detach their listeners;
     * four of those views have no field on the activity, so these are their only references here.
     */
    private View backView;

    private View promotionBtn2View;

    private View promotionRelView;

    private View shareRelView;

    private View homeView;

    private View couponRelView;

    /**
     * Every lookup is required: if an id is missing under source, ButterKnife's Utils throws and
     * the binding fails partway through.
     */
    public ActivityGoodsDetail_ViewBinding(final ActivityGoodsDetail target, View source) {
        this.target = target;

        View view;
        // The description text is only used in the error message when R.id.back is absent.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView checks that the view is an ImageView; a different widget type under this id
        // throws instead of being assigned.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // All six listeners call the same onClick, so the activity must tell the views apart
            // by v.getId().
            target.onClick(v);
          }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; no reference is kept
        // here because no listener needs removing.
        target.afterprice = Utils.findRequiredViewAsType(source, R.id.afterprice, "field 'afterprice'", PriceView.class);
        target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", PriceView.class);
        target.sales_tip = Utils.findRequiredViewAsType(source, R.id.sales_tip, "field 'sales_tip'", TextView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.goods_desc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goods_desc'", TextView.class);
        // The field name differs from the id: R.id.coupon_remain_quantity fills
        // tv_coupon_remain_quantity.
        target.tv_coupon_remain_quantity = Utils.findRequiredViewAsType(source, R.id.coupon_remain_quantity, "field 'tv_coupon_remain_quantity'", TextView.class);
        target.starttime_endtime = Utils.findRequiredViewAsType(source, R.id.starttime_endtime, "field 'starttime_endtime'", TextView.class);
        target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
        target.tv_coupon_discount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tv_coupon_discount'", TextView.class);
        // promotion_btn2 is both assigned to a field and given a click listener, like back.
        view = Utils.findRequiredView(source, R.id.promotion_btn2, "field 'tv_promotion_btn2' and method 'onClick'");
        target.tv_promotion_btn2 = Utils.castView(view, R.id.promotion_btn2, "field 'tv_promotion_btn2'", TextView.class);
        promotionBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        target.buy_price = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buy_price'", PriceView.class);
        target.share_price = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'share_price'", PriceView.class);
        target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", LinearLayout.class);
        target.title_rel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'title_rel'", RelativeLayout.class);
        target.rel_banner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'rel_banner'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // promotion_rel only gets a click listener; it is not assigned to any field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.promotion_rel, "method 'onClick'");
        promotionRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.share_rel, "method 'onClick'");
        shareRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.coupon_rel, "method 'onClick'");
        couponRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
      }

      @Override
      public void unbind() {
        // Copies target to a local and nulls the field before clearing, so any later unbind call
        // fails the null check.
        ActivityGoodsDetail target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, and code that reads them without
        // checking would throw NullPointerException.
        target.back = null;
        target.afterprice = null;
        target.oldprice = null;
        target.sales_tip = null;
        target.goods_name = null;
        target.goods_desc = null;
        target.tv_coupon_remain_quantity = null;
        target.starttime_endtime = null;
        target.tv_coupon_count = null;
        target.tv_coupon_discount = null;
        target.tv_promotion_btn2 = null;
        target.buy_price = null;
        target.share_price = null;
        target.image_list = null;
        target.title_rel = null;
        target.rel_banner = null;
        target.nestedScrollView = null;
        target.title_tv = null;

        // Removes each listener before dropping the reference, because each anonymous listener
        // holds the activity and would otherwise stay attached to the view.
        backView.setOnClickListener(null);
        backView = null;
        promotionBtn2View.setOnClickListener(null);
        promotionBtn2View = null;
        promotionRelView.setOnClickListener(null);
        promotionRelView = null;
        shareRelView.setOnClickListener(null);
        shareRelView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        couponRelView.setOnClickListener(null);
        couponRelView = null;
      }
    }
