/*
 * Binds rows of view type 400 with a number derived from the minimum group price and a larger
 * goods picture. Unlike the other providers, it takes the image from getGoods_pic rather than the
 * thumbnail URL. If parsing the formatted price throws, the image load is skipped, so that row
 * keeps its previous picture.
 */
package com.calnenia.taobu.shop.adapters.topgoods.item;

import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsBaseAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.MoneyFormatter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DiscountedGoodsItem extends TopGoodsBaseAdapter {

    public DiscountedGoodsItem(String tabId) {
        super(tabId);
    }

    @Override
    protected void bindExtra(BaseViewHolder holder, TopGoodsBean item) {
        try {
            // The formatted price is parsed back (without its thousands commas), multiplied by 10
            // and truncated by the long cast. If it formats as "8.56", the label shows "85".
            double discount = Double.parseDouble(MoneyFormatter.formatMoneySafe(item.getMin_group_price()).replace(",", "")) * 10;
            holder.setText(R.id.tv_discount_num, String.valueOf((long) discount));
            // This applies the same path swap as delivered rows: list/300x300 becomes large, and
            // other URLs pass through unchanged.
            ImageLoader.getInstance().loadImage(mContext,
                    item.getGoods_pic().replace("list/300x300", "large"),
                    holder.getView(R.id.goods_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int layout() {
        return R.layout.item_top_goods_discount;
    }

    @Override
    public int viewType() {
        return 400;
    }
}
