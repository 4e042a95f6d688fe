package com.calnenia.taobu.shop.adapters;

import com.chaychan.adapter.a_2;
import com.chaychan.adapter.c_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.SearchRecord;

import java.util.List;

import d.b.a.a.a.b_2;

public class SearchRecordAdapter extends c_2<SearchRecord, b_2> {

    public SearchRecordAdapter(List<SearchRecord> data) {
        super(data);
        p();
    }

    @Override
    protected int a(SearchRecord groupItem) {
        // Every record gets view type 0, which is also what SearchRecordItem returns from b().
        return 0;
    }

    @Override
    public void q() {
        L.a(new SearchRecordItem());
    }

    public class SearchRecordItem extends a_2<SearchRecord, b_2> {

        @Override
        public int a() {
            return R.layout.item_search_keyword_record;
        }

        @Override
        public int b() {
            return 0;
        }

        @Override
        public void a(b_2 holder, SearchRecord searchRecord, int position) {
            // A row shows only the record's keyword text.
            holder.a(R.id.tv_record_title, searchRecord.getKeywordRecord());
        }
    }
}
