/*
 * Binds rows of view type 200 with a delivered-count label built from the sales tip and a larger
 * version of the thumbnail. Exceptions during binding are caught and printed.
 */
package com.calnenia.taobu.shop.adapters.topgoods.item;

import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsBaseAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DeliveredGoodsItem extends TopGoodsBaseAdapter {

    public DeliveredGoodsItem(String tabId) {
        super(tabId);
    }

    @Override
    protected void bindExtra(BaseViewHolder holder, TopGoodsBean item) {
        try {
            holder.setText(R.id.tv_delivered_num, "已送出"+item.getSales_tip()+"件");
            // Replacing the list/300x300 path segment with large requests a bigger image of the
            // same goods; a URL without that segment is used unchanged. A null URL throws here,
            // after the label is already set.
            ImageLoader.getInstance().loadImage(mContext,
                    item.getGoods_thumbnail_url()
                            .replace("list/300x300", "large"),
                    holder.getView(R.id.goods_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int layout() {
        return R.layout.item_top_goods_delivered;
    }

    @Override
    public int viewType() {
        return 200;
    }
}
