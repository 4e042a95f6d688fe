/*
 * Shared binding for the ranked goods providers. convert sets the goods name in goods_title, then
 * passes the same holder and bean to the subclass's bindExtra to fill the rest of the row. The
 * constructor does not store the tab id.
 */
package com.calnenia.taobu.shop.adapters.topgoods;

import com.chaychan.adapter.BaseItemProvider;
import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.TopGoodsBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class TopGoodsBaseAdapter extends BaseItemProvider<TopGoodsBean, BaseViewHolder> {

    public TopGoodsBaseAdapter(String tabId) {
    }

    @Override
    public void convert(BaseViewHolder holder, TopGoodsBean item, int position) {
        holder.setText(R.id.goods_title, item.getGoods_name());
        bindExtra(holder, item);
    }

    protected abstract void bindExtra(BaseViewHolder holder, TopGoodsBean item);
}
