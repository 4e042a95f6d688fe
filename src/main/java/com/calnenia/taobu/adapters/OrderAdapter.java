package com.calnenia.taobu.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.chaychan.adapter.a_2;
import com.chaychan.adapter.c_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.OrderBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TimeUtils;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.CustomRoundAngleImageView;
import com.calnenia.taobu.views.PriceView;

import java.util.List;

import d.b.a.a.a.b_2;

public class OrderAdapter extends c_2<OrderBean, b_2> {
    private String listTag;
    public OrderAdapter(String listTag, List<OrderBean> dataList) {
        super(dataList);
        this.listTag = listTag;
        p();
    }

    @Override
    public void q() {
        // Registers the single order row type, built with this adapter's listTag.
        L.a(new OrderItem(listTag));
    }

    @Override
    protected int a(OrderBean orderBean) {
        return 0;
    }

    public class OrderItem extends a_2<OrderBean, b_2>{

        public OrderItem(String listTag) {
        }

        @Override
        public void a(b_2 holder, OrderBean o, int position) {
            CustomRoundAngleImageView img = (CustomRoundAngleImageView) holder.getView(R.id.goods_img);
            ImageLoader.getInstance().loadImage(a, o.getGoods_thumbnail_url(), img);
            holder.a(R.id.goods_name,""+o.getGoods_name());
            holder.a(R.id.order_sn,""+o.getOrder_sn());
            PriceView tv_price = (PriceView) holder.getView(R.id.goods_price);
            PriceView earn = (PriceView) holder.getView(R.id.earn_text);
            tv_price.setText(""+o.getOrder_amount());
            // Shows half the promotion amount, e.g. "3" gives "1.5" and "10" gives "5.0". A null
            // amount throws NullPointerException, and non-numeric text throws
            // NumberFormatException.
            earn.setText(""+Double.parseDouble(o.getPromotion_amount())*0.5);
            // The order's group success time is formatted with a 24-hour clock and seconds.
            holder.a(R.id.buy_date,TimeUtils.formatTime(o.getOrder_group_success_time(), "yyyy-MM-dd HH:mm:ss"));
            holder.a(R.id.order_status,""+o.getOrder_status_desc());
            // The listener is set on every bind, replacing the earlier one. It copies the order
            // number of the order bound here.
            holder.getView(R.id.copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The order number is copied as plain text. A null number is copied as "null".
                    ClipData mClipData = ClipData.newPlainText("Label", ""+o.getOrder_sn());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show(a,"订单号已复制");
                }
            });
        }

        @Override
        public int a() {
            return R.layout.item_order_rv;
        }

        @Override
        public int b() {
            return 0;
        }
    }
}
