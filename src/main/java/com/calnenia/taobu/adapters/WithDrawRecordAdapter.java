/*
 * Binds WithDrawRecord entries to rows of R.layout.item_wx_withdraw_record, with a fixed 微信提现
 * title, the amount in 元, the creation time and the status text. The status text is colored by the
 * numeric status, and a single WithDrawRecordItem provider renders every row since both view-type
 * methods return 0.
 */
package com.calnenia.taobu.adapters;

import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.WithDrawRecord;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithDrawRecordAdapter extends MultipleItemRvAdapter<WithDrawRecord, BaseViewHolder> {
    private String listTag;
    public WithDrawRecordAdapter(String listTag, List<WithDrawRecord> dataList) {
        super(dataList);
        this.listTag = listTag;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new WithDrawRecordItem(listTag));
    }

    @Override
    protected int getViewType(WithDrawRecord withDrawRecord) {
        return 0;
    }

    public class WithDrawRecordItem extends BaseItemProvider<WithDrawRecord, BaseViewHolder>{


        public WithDrawRecordItem(String listTag) {
        }

        @Override
        public void convert(BaseViewHolder holder, WithDrawRecord o, int position) {
            // The title is the same constant for every record; only the amount, time and status
            // come from the item.
            holder.setText(R.id.title,"微信提现");
            holder.setText(R.id.record_amount,""+o.getAmount()+"元");
            holder.setText(R.id.record_time,""+o.getCreated_at());
            holder.setText(R.id.status,""+o.getStatus_text());
            // Status 2 is colored with R.color.gree and every other status with R.color.color1.
            // Setting the color in both branches keeps recycled rows from carrying an old color.
            if (o.getStatus() == 2){
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.gree));
            }else {
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.color1));
            }
        }

        @Override
        public int layout() {
            return R.layout.item_wx_withdraw_record;
        }

        @Override
        public int viewType() {
            return 0;
        }
    }
}
