/*
 * Binds BeanRecordBean.bean_log entries to rows of R.layout.item_sugar_income_expenditure, showing
 * the title, the value with a 糖豆 suffix, the description and the creation time. One BeanRecordItem
 * provider is registered, and getViewType and viewType both return 0, so it renders every row.
 */
package com.calnenia.taobu.adapters;

import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.BeanRecordBean;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BeanRecordAdapter extends MultipleItemRvAdapter<BeanRecordBean.bean_log, BaseViewHolder> {
    private String listTag;
    public BeanRecordAdapter(String listTag, List<BeanRecordBean.bean_log> dataList) {
        super(dataList);
        this.listTag = listTag;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new BeanRecordItem(listTag));
    }

    @Override
    protected int getViewType(BeanRecordBean.bean_log bean_log) {
        return 0;
    }

    public class BeanRecordItem extends BaseItemProvider<BeanRecordBean.bean_log, BaseViewHolder>{


        public BeanRecordItem(String listTag) {
        }

        @Override
        public void convert(BaseViewHolder holder, BeanRecordBean.bean_log o, int position) {
            // Concatenating with an empty string turns each value into text, so a null field shows
            // as "null" instead of throwing.
            holder.setText(R.id.title,""+o.getTitle());
            // A value of 5 is shown as "5糖豆".
            holder.setText(R.id.money,""+o.getValue()+"糖豆");
            holder.setText(R.id.try_day,""+o.getDesc());
            holder.setText(R.id.time,""+o.getCreated_at());
        }

        @Override
        public int layout() {
            return R.layout.item_sugar_income_expenditure;
        }

        @Override
        public int viewType() {
            return 0;
        }
    }
}
