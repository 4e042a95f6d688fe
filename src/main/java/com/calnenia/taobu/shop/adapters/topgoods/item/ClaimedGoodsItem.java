/*
 * Binds rows of view type 100: an optional claimed-count label, the price after the coupon in the
 * regular typeface, and the thumbnail image. Any exception while binding is caught and printed,
 * and the views not yet set for that row keep their earlier content.
 */
package com.calnenia.taobu.shop.adapters.topgoods.item;

import android.graphics.Typeface;

import com.calnenia.taobu.R;
import com.calnenia.taobu.calc.PromotionCalc;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsBaseAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.MoneyFormatter;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.views.PriceView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClaimedGoodsItem extends TopGoodsBaseAdapter {

    public ClaimedGoodsItem(String tabId) {
        super(tabId);
    }

    @Override
    protected void bindExtra(BaseViewHolder holder, TopGoodsBean item) {
        try {
            // The label is set only when the tip is not blank; otherwise a recycled holder keeps
            // its previous text.
            if(TextValidator.isNotBlank(item.getSales_tip())){
                holder.setText(R.id.tv_sold_orders, "已领取"+item.getSales_tip()+"单");
            }
            // For example, a minimum group price of 1990 and a coupon discount of 500 give 1490,
            // which is then formatted for the price view.
            long couponPrice = item.getMin_group_price() - item.getCoupon_discount();
            PriceView priceView = holder.getView(R.id.price_layout);
            priceView.setTypeface(Typeface.DEFAULT);
            priceView.setText(MoneyFormatter.formatMoneySafe(couponPrice));
            PromotionCalc.calculate( couponPrice, item.getPromotion_rate());
            ImageLoader.getInstance().loadImage(mContext,
                    item.getGoods_thumbnail_url(), holder.getView(R.id.goods_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int layout() {
        return R.layout.item_top_goods_claimed;
    }

    @Override
    public int viewType() {
        return 100;
    }
}
