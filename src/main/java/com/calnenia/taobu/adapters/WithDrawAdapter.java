package com.calnenia.taobu.adapters;

import com.chaychan.adapter.a_2;
import com.chaychan.adapter.c_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.WithDrawBean;

import java.util.List;

import d.b.a.a.a.b_2;

public class WithDrawAdapter extends c_2<WithDrawBean, b_2> {
    private String listTag;
    public WithDrawAdapter(String listTag, List<WithDrawBean> dataList) {
        super(dataList);
        this.listTag = listTag;
        p();
    }

    @Override
    public void q() {
        // Registers the single withdrawal amount row type, built with this adapter's listTag.
        L.a(new WithDrawItem(listTag));
    }

    @Override
    protected int a(WithDrawBean withDrawBean) {
        return 0;
    }

    public class WithDrawItem extends a_2<WithDrawBean, b_2>{


        public WithDrawItem(String listTag) {
        }

        @Override
        public void a(b_2 holder, WithDrawBean o, int position) {
            // The amount is shown with the 元 unit appended, e.g. 50 shows as "50元".
            holder.a(R.id.title,""+o.getAmount()+"元");

            // Both states set the icon explicitly, so each row shows its own item's check flag.
            if (o.isCheck()){
                holder.b(R.id.choose, R.drawable.icon_bean_checked);
            }else {
                holder.b(R.id.choose, R.drawable.icon_bean_unchecked);
            }
        }

        @Override
        public int a() {
            return R.layout.item_wx_withdraw;
        }

        @Override
        public int b() {
            return 0;
        }
    }
}
