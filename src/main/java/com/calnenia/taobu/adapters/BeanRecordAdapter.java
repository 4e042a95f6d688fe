package com.calnenia.taobu.adapters;

import com.chaychan.adapter.a_2;
import com.chaychan.adapter.c_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.BeanRecordBean;

import java.util.List;

import d.b.a.a.a.b_2;

public class BeanRecordAdapter extends c_2<BeanRecordBean.bean_log, b_2> {
    private String listTag;
    public BeanRecordAdapter(String listTag, List<BeanRecordBean.bean_log> dataList) {
        super(dataList);
        this.listTag = listTag;
        p();
    }

    @Override
    public void q() {
        // Registers the single record row type, built with this adapter's listTag.
        L.a(new BeanRecordItem(listTag));
    }

    @Override
    protected int a(BeanRecordBean.bean_log bean_log) {
        return 0;
    }

    public class BeanRecordItem extends a_2<BeanRecordBean.bean_log, b_2>{


        public BeanRecordItem(String listTag) {
        }

        @Override
        public void a(b_2 holder, BeanRecordBean.bean_log o, int position) {
            holder.a(R.id.title,""+o.getTitle());
            // Appends the 糖豆 unit with no space, e.g. a value of 20 shows as "20糖豆".
            holder.a(R.id.money,""+o.getValue()+"糖豆");
            holder.a(R.id.try_day,""+o.getDesc());
            holder.a(R.id.time,""+o.getCreated_at());
        }

        @Override
        public int a() {
            return R.layout.item_sugar_income_expenditure;
        }

        @Override
        public int b() {
            return 0;
        }
    }
}
