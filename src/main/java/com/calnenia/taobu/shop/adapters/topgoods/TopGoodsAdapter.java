/*
 * Renders a ranked goods list in which every row uses one layout, chosen when the adapter is
 * built. All four item providers are registered, each with the tab id. getViewType returns the
 * constructor's itemType for every bean, so that value alone picks the provider: 100 claimed, 200
 * delivered, 300 sold, 400 discounted. A value outside these four has no matching provider.
 */
package com.calnenia.taobu.shop.adapters.topgoods;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.shop.adapters.topgoods.item.ClaimedGoodsItem;
import com.calnenia.taobu.shop.adapters.topgoods.item.DeliveredGoodsItem;
import com.calnenia.taobu.shop.adapters.topgoods.item.DiscountedGoodsItem;
import com.calnenia.taobu.shop.adapters.topgoods.item.SoldGoodsItem;
import com.calnenia.taobu.shop.model.TopGoodsBean;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TopGoodsAdapter extends MultipleItemRvAdapter<TopGoodsBean, BaseViewHolder> {

    private String tabId;
    private int itemType;
    public TopGoodsAdapter(String tabId, int itemType, List<TopGoodsBean> topGoodsBeans) {
        super(topGoodsBeans);
        this.tabId = tabId;
        this.itemType = itemType;
        // This runs after tabId and itemType are assigned, because registration reads tabId.
        finishInitialize();
    }

    @Override
    protected int getViewType(TopGoodsBean groupItem) {
        // The whole list uses the single itemType passed in. The registered items return 200, 100,
        // 300 and 400 from viewType(), in the order they are added below.
        return itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new DeliveredGoodsItem(tabId));
        mProviderDelegate.registerProvider(new ClaimedGoodsItem(tabId));
        mProviderDelegate.registerProvider(new SoldGoodsItem(tabId));
        mProviderDelegate.registerProvider(new DiscountedGoodsItem(tabId));

    }
}
