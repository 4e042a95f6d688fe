/*
 * Binds WithDrawBean amounts to rows of R.layout.item_wx_withdraw, each showing the amount with a
 * 元 suffix and a checked or unchecked icon taken from isCheck. One WithDrawItem provider handles
 * every row because getViewType and viewType both return 0.
 */
package com.calnenia.taobu.adapters;

import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.WithDrawBean;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithDrawAdapter extends MultipleItemRvAdapter<WithDrawBean, BaseViewHolder> {
    private String listTag;
    public WithDrawAdapter(String listTag, List<WithDrawBean> dataList) {
        super(dataList);
        this.listTag = listTag;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new WithDrawItem(listTag));
    }

    @Override
    protected int getViewType(WithDrawBean withDrawBean) {
        return 0;
    }

    public class WithDrawItem extends BaseItemProvider<WithDrawBean, BaseViewHolder>{


        public WithDrawItem(String listTag) {
        }

        @Override
        public void convert(BaseViewHolder holder, WithDrawBean o, int position) {
            // An amount of 50 shows as "50元", and a null amount shows as "null元".
            holder.setText(R.id.title,""+o.getAmount()+"元");

            // Both states set the icon, so a recycled row reflects the current item's check flag.
            if (o.isCheck()){
                holder.setImageResource(R.id.choose, R.drawable.icon_bean_checked);
            }else {
                holder.setImageResource(R.id.choose, R.drawable.icon_bean_unchecked);
            }
        }

        @Override
        public int layout() {
            return R.layout.item_wx_withdraw;
        }

        @Override
        public int viewType() {
            return 0;
        }
    }
}
