/*
 * Binds rows of view type 300, the fullest ranked layout. It shows the coupon amount, the sold
 * count, the bold price after the coupon, a fee from PromotionCalc, the undiscounted group price
 * and the thumbnail. All steps run in order inside one try block, so a failure at any step leaves
 * the later views unset for that row and is only printed.
 */
package com.calnenia.taobu.shop.adapters.topgoods.item;

import android.graphics.Typeface;

import com.calnenia.taobu.R;
import com.calnenia.taobu.calc.PromotionCalc;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsBaseAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.MoneyFormatter;
import com.calnenia.taobu.views.PriceView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SoldGoodsItem extends TopGoodsBaseAdapter {

    public SoldGoodsItem(String tabId) {
        super(tabId);
    }

    @Override
    protected void bindExtra(BaseViewHolder holder, TopGoodsBean item) {
        try {
            holder.setText(R.id.tv_goods_coupon_amt, MoneyFormatter.formatMoneySafe(
                    item.getCoupon_discount()) + "元券");
            holder.setText(R.id.tv_sold_orders, "已售"+item.getSales_tip()+"单");
            // For example, a price of 1990 minus a coupon of 500 gives 1490, which feeds both the
            // bold price and the fee calculation below.
            long couponPrice = item.getMin_group_price() - item.getCoupon_discount();
            PriceView priceView = holder.getView(R.id.price_layout);
            priceView.setTypeface(Typeface.DEFAULT_BOLD);
            priceView.setText(MoneyFormatter.formatMoneySafe(couponPrice));
            // The fee is based on the after-coupon price, not the original one, together with the
            // item's promotion rate.
            long promotionFee = PromotionCalc.calculate( couponPrice, item.getPromotion_rate());

            PriceView frontPriceView = holder.getView(R.id.front_price_view);
            frontPriceView.setText(MoneyFormatter.formatMoneySafe(promotionFee));

            PriceView backPriceView = holder.getView(R.id.back_price_view);
            // This view shows the minimum group price before the coupon, next to the bold
            // after-coupon price.
            backPriceView.setText(MoneyFormatter.formatMoneySafe(item.getMin_group_price()));
            ImageLoader.getInstance().loadImage(mContext,
                    item.getGoods_thumbnail_url(), holder.getView(R.id.goods_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int layout() {
        return R.layout.item_top_goods_sold;
    }

    @Override
    public int viewType() {
        return 300;
    }
}
