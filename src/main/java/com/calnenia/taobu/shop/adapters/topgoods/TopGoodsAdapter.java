package com.calnenia.taobu.shop.adapters.topgoods;

import com.chaychan.adapter.c_2;
import com.calnenia.taobu.shop.adapters.topgoods.item.ClaimedGoodsItem;
import com.calnenia.taobu.shop.adapters.topgoods.item.DeliveredGoodsItem;
import com.calnenia.taobu.shop.adapters.topgoods.item.DiscountedGoodsItem;
import com.calnenia.taobu.shop.adapters.topgoods.item.SoldGoodsItem;
import com.calnenia.taobu.shop.model.TopGoodsBean;

import java.util.List;

import d.b.a.a.a.b_2;

public class TopGoodsAdapter extends c_2<TopGoodsBean, b_2> {

    private String tabId;
    private int itemType;
    public TopGoodsAdapter(String tabId, int itemType, List<TopGoodsBean> topGoodsBeans) {
        super(topGoodsBeans);
        this.tabId = tabId;
        this.itemType = itemType;
        p();
    }

    @Override
    protected int a(TopGoodsBean groupItem) {
        // The whole list uses the single itemType passed in. The registered items return 200, 100,
        // 300 and 400 from b(), in the order they are added below.
        return itemType;
    }

    @Override
    public void q() {
        L.a(new DeliveredGoodsItem(tabId));
        L.a(new ClaimedGoodsItem(tabId));
        L.a(new SoldGoodsItem(tabId));
        L.a(new DiscountedGoodsItem(tabId));

    }
}
