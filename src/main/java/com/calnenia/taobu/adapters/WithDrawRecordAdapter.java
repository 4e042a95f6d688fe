package com.calnenia.taobu.adapters;

import com.chaychan.adapter.a_2;
import com.chaychan.adapter.c_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.WithDrawRecord;

import java.util.List;

import d.b.a.a.a.b_2;

public class WithDrawRecordAdapter extends c_2<WithDrawRecord, b_2> {
    private String listTag;
    public WithDrawRecordAdapter(String listTag, List<WithDrawRecord> dataList) {
        super(dataList);
        this.listTag = listTag;
        p();
    }

    @Override
    public void q() {
        // Registers the single withdrawal record row type, built with this adapter's listTag.
        L.a(new WithDrawRecordItem(listTag));
    }

    @Override
    protected int a(WithDrawRecord withDrawRecord) {
        return 0;
    }

    public class WithDrawRecordItem extends a_2<WithDrawRecord, b_2>{


        public WithDrawRecordItem(String listTag) {
        }

        @Override
        public void a(b_2 holder, WithDrawRecord o, int position) {
            // The title is fixed, whatever the record holds.
            holder.a(R.id.title,"微信提现");
            holder.a(2131296359,""+o.getAmount()+"元");
            holder.a(2131296514,""+o.getCreated_at());
            holder.a(R.id.status,""+o.getStatus_text());
            // Only status 2 gets the gree colour. Every other status, unknown ones included, uses
            // color1.
            if (o.getStatus() == 2){
                holder.c(R.id.status, a.getResources().getColor(R.color.gree));
            }else {
                holder.c(R.id.status, a.getResources().getColor(R.color.color1));
            }
        }

        @Override
        public int a() {
            return R.layout.item_wx_withdraw_record;
        }

        @Override
        public int b() {
            return 0;
        }
    }
}
