package com.calnenia.taobu.adapters;

import com.chaychan.adapter.a_2;
import com.chaychan.adapter.c_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.Recharge;

import java.util.List;

import d.b.a.a.a.b_2;

public class RechargeAdapter extends c_2<Recharge, b_2> {
    private String listTag;
    public RechargeAdapter(String listTag, List<Recharge> dataList) {
        super(dataList);
        this.listTag = listTag;
        p();
    }

    @Override
    public void q() {
        // Registers the single recharge row type, built with this adapter's listTag.
        L.a(new RechargeItem(listTag));
    }

    @Override
    protected int a(Recharge recharge) {
        return 0;
    }

    public class RechargeItem extends a_2<Recharge, b_2>{

        public RechargeItem(String listTag) {
        }

        @Override
        public void a(b_2 holder, Recharge o, int position) {
            holder.a(2131296264,""+o.getTitle());
            // The 元 unit is appended directly, e.g. 30 shows as "30元". A null price shows as
            // "null元".
            holder.a(R.id.money,o.getRecharge_price()+"元");
            // The check icon follows the item's own flag, so both the checked and unchecked cases
            // set it explicitly.
            if (o.isCheck()){
                holder.b(R.id.choose, R.drawable.icon_bean_checked);
            }else {
                holder.b(R.id.choose, R.drawable.icon_bean_unchecked);
            }
            // Only an is_hot of exactly 1 counts as hot. Any other value takes the else branch.
            if (o.getIs_hot()==1){
                holder.b(R.id.is_hot,true);
            }else {
                holder.a(R.id.is_hot,false);
            }
        }

        @Override
        public int a() {
            return R.layout.item_recharge;
        }

        @Override
        public int b() {
            return 0;
        }
    }
}
