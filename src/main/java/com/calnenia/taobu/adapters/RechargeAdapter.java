/*
 * Binds Recharge options to rows of R.layout.item_recharge, showing the title, the price with a 元
 * suffix, a checked or unchecked icon taken from isCheck, and a hot badge when is_hot is 1. A
 * single RechargeItem provider renders every row, since both view-type methods return 0.
 */
package com.calnenia.taobu.adapters;

import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.Recharge;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RechargeAdapter extends MultipleItemRvAdapter<Recharge, BaseViewHolder> {
    private String listTag;
    public RechargeAdapter(String listTag, List<Recharge> dataList) {
        super(dataList);
        this.listTag = listTag;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new RechargeItem(listTag));
    }

    @Override
    protected int getViewType(Recharge recharge) {
        return 0;
    }

    public class RechargeItem extends BaseItemProvider<Recharge, BaseViewHolder>{

        public RechargeItem(String listTag) {
        }

        @Override
        public void convert(BaseViewHolder holder, Recharge o, int position) {
            holder.setText(R.id.recharge_title,""+o.getTitle());
            holder.setText(R.id.money,o.getRecharge_price()+"元");
            // Each branch sets the icon explicitly so that a recycled row never keeps the previous
            // option's check state.
            if (o.isCheck()){
                holder.setImageResource(R.id.choose, R.drawable.icon_bean_checked);
            }else {
                holder.setImageResource(R.id.choose, R.drawable.icon_bean_unchecked);
            }
            // Only an is_hot of 1 shows the badge. A value of 0 or any other value sets it to
            // GONE, so it takes up no space.
            if (o.getIs_hot()==1){
                holder.setVisible(R.id.is_hot,true);
            }else {
                holder.setGone(R.id.is_hot,true);
            }
        }

        @Override
        public int layout() {
            return R.layout.item_recharge;
        }

        @Override
        public int viewType() {
            return 0;
        }
    }
}
