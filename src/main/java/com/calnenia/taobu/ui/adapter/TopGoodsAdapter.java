/*
 * A ListView-style adapter over a goods list: getView reuses the given cell or inflates
 * item_theme_goods, then sets the title, price and picture for the item at that index. The price
 * comes from PromotionCalc.afterCoupon on the group price and coupon discount, formatted by
 * MoneyFormatter and prefixed with ¥.
 */
package com.calnenia.taobu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.calc.PromotionCalc;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.MoneyFormatter;

import java.util.List;

/**
 * Goods cells of a grid: picture, name and the price after the coupon.
 */
public class TopGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<TopGoodsBean> goods;

    public TopGoodsAdapter(Context context, List<TopGoodsBean> goods) {
        this.context = context;
        // The list is kept, not copied, so the caller's changes show after notifyDataSetChanged.
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled cell is rewritten in full below, so nothing from its previous item stays.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_theme_goods, parent, false);
        }
        TopGoodsBean item = goods.get(i);
        ((TextView) view.findViewById(R.id.goods_title)).setText(item.getGoods_name());
        long price = PromotionCalc.afterCoupon(item.getMin_group_price(), item.getCoupon_discount());
        ((TextView) view.findViewById(R.id.price_layout)).setText("¥" + MoneyFormatter.formatMoneySafe(price));
        // Glide replaces any load still pending on a reused ImageView, so an old picture cannot
        // land late.
        ImageLoader.getInstance().loadImage(context, item.getGoods_thumbnail_url(), (ImageView) view.findViewById(R.id.goods_img));
        return view;
    }
}
