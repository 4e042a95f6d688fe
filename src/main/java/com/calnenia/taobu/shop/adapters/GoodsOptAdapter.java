/*
 * Feeds a list of GoodsOptBean entries to a list-style view, with one row per entry showing the
 * option name. getView reads each entry's select flag on every call. A selected entry gets a
 * red-stroke frame and the selected asterisk; any other entry gets a gray frame and the normal
 * asterisk. Changing a flag therefore shows only after the host view asks for its rows again.
 */
package com.calnenia.taobu.shop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.GoodsOptBean;

import java.util.List;

/**
 * @title:属性适配器
 */
public class GoodsOptAdapter extends BaseAdapter {

    Context context;

    List<GoodsOptBean> goodsList;

    public GoodsOptAdapter(Context context, List<GoodsOptBean> goodsList) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are stable only while the list is not
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is not reused: each call inflates a fresh row, so no
        // background from an earlier entry can carry over.
        View rootView = LayoutInflater.from(context).inflate(R.layout.goods_opt_adapter, null);
        TextView labelView = rootView.findViewById(R.id.item_opt_label);
        RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
        LinearLayout layoutView = rootView.findViewById(R.id.ll_tag);
        GoodsOptBean optBean = goodsList.get(i);
        labelView.setText(optBean.getOpt_name());
        if (optBean.isSelect()) {
            rlRoot.setBackgroundResource(R.drawable.bg_red_stroke_corner_3);
            layoutView.setBackgroundResource(R.drawable.ic_asterisk_selected);
        } else {
            rlRoot.setBackgroundResource(R.drawable.bg_gray_corner_3);
            layoutView.setBackgroundResource(R.drawable.ic_asterisk_normal);
        }
        return rootView;
    }
}
