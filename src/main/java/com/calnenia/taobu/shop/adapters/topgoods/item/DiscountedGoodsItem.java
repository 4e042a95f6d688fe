package com.calnenia.taobu.shop.adapters.topgoods.item;

import android.widget.ImageView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsBaseAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.MoneyFormatter;

import d.b.a.a.a.b_2;

public class DiscountedGoodsItem extends TopGoodsBaseAdapter {

    public DiscountedGoodsItem(String tabId) {
        super(tabId);
    }

    @Override
    protected void bindExtra(b_2 holder, TopGoodsBean item) {
        try {
            // The formatted price is parsed back, multiplied by 10 and truncated by the long cast.
            // If it formats as "8.56", the label shows "85". A string that cannot be parsed is
            // caught below.
            double d = Double.parseDouble(MoneyFormatter.formatMoneySafe(item.getMin_group_price())) * 10;
            holder.a(R.id.tv_discount_num, "" + String.valueOf((long) d));
            ImageLoader.getInstance().loadImage(a,
                    item.getGoods_pic().replace("list/300x300", "large"),
                    (ImageView)holder.getView(R.id.goods_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int a() {
        return R.layout.item_top_goods_discount;
    }

    @Override
    public int b() {
        return 400;
    }
}
