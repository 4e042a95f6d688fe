/*
 * Looks up six views by id inside a source view and assigns them to fields of a
 * ShareGoodsActivity, then releases them on unbind. The constructor must run first, and unbind may
 * run only once per binding.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Bound target; it becomes null after unbind, which marks the binding as cleared.
     */
    private ShareGoodsActivity activity;

    public ShareGoodsActivity_ViewBinding(ShareGoodsActivity activity, View source) {
        this.activity = activity;
        // Each lookup fails at once if the id is absent or has another view type, and the quoted
        // text names the field in that error.
        activity.share_image_list=Utils.findRequiredViewAsType(source,R.id.share_image_list,"field 'share_image_list'", LinearLayout.class);
        activity.lin_share=Utils.findRequiredViewAsType(source,R.id.lin_share,"field 'lin_share'", LinearLayout.class);
        activity.goods_name=Utils.findRequiredViewAsType(source,R.id.goods_name,"field 'goods_name'", TextView.class);
        activity.min_group_price=Utils.findRequiredViewAsType(source,R.id.min_group_price,"field 'min_group_price'", TextView.class);
        activity.coupon_total_price=Utils.findRequiredViewAsType(source,R.id.coupon_total_price,"field 'coupon_total_price'", TextView.class);
        activity.short_url=Utils.findRequiredViewAsType(source,R.id.short_url,"field 'short_url'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareGoodsActivity target = this.activity;
        // A second unbind call throws here rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling the fields lets the activity stop holding its views.
        target.share_image_list = null;
        target.lin_share = null;
        target.goods_name = null;
        target.min_group_price = null;
        target.coupon_total_price = null;
        target.short_url = null;
    }
}
