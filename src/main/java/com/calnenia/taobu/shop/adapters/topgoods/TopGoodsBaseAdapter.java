package com.calnenia.taobu.shop.adapters.topgoods;

import com.chaychan.adapter.a_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.TopGoodsBean;

import d.b.a.a.a.b_2;

public abstract class TopGoodsBaseAdapter extends a_2<TopGoodsBean, b_2> {

    public TopGoodsBaseAdapter(String tabId) {
    }

    /**
     * The title is always bound here first, then the subclass fills in its own fields.
     */
    @Override
    public void a(b_2 holder, TopGoodsBean item, int position) {
        holder.a(R.id.goods_title, item.getGoods_name());
        bindExtra(holder, item);
    }

    protected abstract void bindExtra(b_2 holder, TopGoodsBean item);
}
