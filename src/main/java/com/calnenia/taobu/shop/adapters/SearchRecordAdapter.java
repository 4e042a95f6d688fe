/*
 * Shows search keyword records in a RecyclerView through a multi-type adapter that has only one
 * row kind. The constructor passes the data up and then calls finishInitialize, which leads to
 * registerItemProvider adding the single SearchRecordItem provider. getViewType maps every record
 * to 0, the same value that provider reports. convert writes the record's keyword into the title
 * view of item_search_keyword_record.
 */
package com.calnenia.taobu.shop.adapters;

import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.SearchRecord;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchRecordAdapter extends MultipleItemRvAdapter<SearchRecord, BaseViewHolder> {

    public SearchRecordAdapter(List<SearchRecord> data) {
        super(data);
        // This must come after super(data), because provider registration runs from here.
        finishInitialize();
    }

    @Override
    protected int getViewType(SearchRecord groupItem) {
        // Every record gets view type 0, which is also what SearchRecordItem returns from
        // viewType().
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new SearchRecordItem());
    }

    public class SearchRecordItem extends BaseItemProvider<SearchRecord, BaseViewHolder> {

        @Override
        public int layout() {
            return R.layout.item_search_keyword_record;
        }

        @Override
        public int viewType() {
            // This must stay equal to what getViewType returns, or records will not be matched to
            // this provider.
            return 0;
        }

        @Override
        public void convert(BaseViewHolder holder, SearchRecord searchRecord, int position) {
            holder.setText(R.id.tv_record_title, searchRecord.getKeywordRecord());
        }
    }
}
