/*
 * Binds OrderBean entries to rows of R.layout.item_order_rv, with one OrderItem provider handling
 * every row because both view-type methods return 0. Each row loads the goods thumbnail through
 * ImageLoader and shows the name, order number, order amount, half the promotion amount as
 * earnings, the formatted group-success time and the status text. A copy button on each row puts
 * the order number on the clipboard and confirms with a toast.
 */
package com.calnenia.taobu.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.OrderBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TimeUtils;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.CustomRoundAngleImageView;
import com.calnenia.taobu.views.PriceView;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderAdapter extends MultipleItemRvAdapter<OrderBean, BaseViewHolder> {
    private String listTag;
    public OrderAdapter(String listTag, List<OrderBean> dataList) {
        super(dataList);
        this.listTag = listTag;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new OrderItem(listTag));
    }

    @Override
    protected int getViewType(OrderBean orderBean) {
        return 0;
    }

    public class OrderItem extends BaseItemProvider<OrderBean, BaseViewHolder>{

        public OrderItem(String listTag) {
        }

        @Override
        public void convert(BaseViewHolder holder, OrderBean o, int position) {
            CustomRoundAngleImageView img = holder.getView(R.id.goods_img);
            ImageLoader.getInstance().loadImage(mContext, o.getGoods_thumbnail_url(), img);
            holder.setText(R.id.goods_name,""+o.getGoods_name());
            holder.setText(R.id.order_sn,""+o.getOrder_sn());
            PriceView tv_price = holder.getView(R.id.goods_price);
            PriceView earn = holder.getView(R.id.earn_text);
            tv_price.setText(""+o.getOrder_amount());
            // Earnings are half the promotion amount parsed as a double, so "3.2" gives 1.6, shown
            // as "1.6". A null or non-numeric string makes parseDouble throw.
            earn.setText(""+Double.parseDouble(o.getPromotion_amount())*0.5);
            holder.setText(R.id.buy_date,TimeUtils.formatTime(o.getOrder_group_success_time(), "yyyy-MM-dd HH:mm:ss"));
            holder.setText(R.id.order_status,""+o.getOrder_status_desc());
            // The listener is set on every bind and captures this row's o, so a recycled holder
            // copies the order it now shows, not an earlier one.
            holder.getView(R.id.copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label "Label" only describes the clip; the text that gets pasted is the
                    // order number.
                    ClipData mClipData = ClipData.newPlainText("Label", ""+o.getOrder_sn());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show(mContext,"订单号已复制");
                }
            });
        }

        @Override
        public int layout() {
            return R.layout.item_order_rv;
        }

        @Override
        public int viewType() {
            return 0;
        }
    }
}
