/*
 * Shows a paged list of withdrawal records for the type given in the launching intent, with
 * pull-to-refresh and load-more. initData makes the first request, and the BGARefreshLayout
 * delegate methods make the refresh and load-more requests. Every reply comes back through
 * debugWithTag with a tag naming its request. recordList is given to the adapter once and is
 * afterwards cleared or extended in place before notifyDataSetChanged.
 */
package com.calnenia.taobu.mine.view;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.mine.model.WithDrawRecord;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.adapters.WithDrawRecordAdapter;
import com.calnenia.taobu.wallet.WalletApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity implements Logger, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * 1-based page number. Refresh resets it to 1 and each load-more raises it by one; a failed
     * load-more steps it back.
     */
    int page = 1;

    /**
     * Rows asked for per request, sent as a string with page and type.
     */
    int pageSize = 10;

    @BindView(R.id.mRvNews)
    PowerfulRecyclerView mRvNews;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.navigation_id)
    NavigationView navigation_id;
    /**
     * Read from the intent in initData, where it picks the title, and passed unchanged into every
     * request.
     */
    int type;
    private List<WithDrawRecord> recordList = new ArrayList<>();
    WithDrawRecordAdapter adapter;

    @Override
    public void debug(Object baseBean) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Raised before the request. The "300" reply steps it back when the page comes back empty,
        // and Error when the request fails, so the next load-more asks for the same page again.
        page++;
        // Example: from page 1 a load-more asks for "2", and if that request fails, Error returns
        // page to 1.
        WalletApi.getInstance(this).loadWithdrawList(page + "", pageSize + "", type + "", this, "300");
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting before the request makes a refresh ask for page "1", whatever earlier
        // load-more calls left behind.
        page = 1;
        WalletApi.getInstance(this).loadWithdrawList(page + "", pageSize + "", type + "", this, "200");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void release() {

    }

    @Override
    public void Error(Object... errorMsg) {
        // Only a load-more leaves page above 1 while its request is out.
        if (page > 1) page--;
        // Both indicators are ended because Error cannot tell which request failed.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    @Override
    public void initData() {
        // A missing extra gives 0, and like any value other than 1 it selects the second title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            navigation_id.setTitleText("糖豆提现");
        } else {
            navigation_id.setTitleText("零钱提现");
        }
        WalletApi.getInstance(this).loadWithdrawList(page + "", pageSize + "", type + "", this, "100");
    }

    @Override
    public void initListener() {
        mRefreshLayout.setDelegate(this);
        // A span count of 1 lays the records out in a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new WithDrawRecordAdapter("", recordList);
        mRvNews.setAdapter(adapter);

    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
    }

    @Override
    public void openRecord() {

    }

    @Override
    public void goBack() {
        finish();
    }

    // Tags: "100" first load, "200" pull to refresh, "300" load more
    @Override
    public void debugWithTag(final Object data, final String tag) {
        // A null reply is ignored, so neither the list nor the indicators change.
        if (data != null) {
            try {
                ThreadUtils.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The list changes and the adapter notification run on the UI
                                // thread through ThreadUtils.
                                if (tag.equals("200")) {
                                    if (recordList != null) {
                                        recordList.clear();
                                        recordList.addAll((Collection<? extends WithDrawRecord>) data);
                                        mRefreshLayout.endRefreshing();
                                    }
                                } else if (tag.equals("300")) {
                                    // New records are appended, so earlier pages stay above them.
                                    recordList.addAll((Collection<? extends WithDrawRecord>) data);
                                    mRefreshLayout.endLoadingMore();
                                    int size = ((List<WithDrawRecord>)data).size();
                                    // Example: page 3 comes back with 0 records, so page returns
                                    // to 2 and the next load-more asks for page 3 again.
                                    if (size <= 0) {
                                        page--;
                                    }
                                } else if (tag.equals("100")) {
                                    if (recordList != null) {
                                        recordList.clear();
                                        recordList.addAll((Collection<? extends WithDrawRecord>) data);

                                    }
                                }
                                // Runs after every tag, so an unrecognised tag still redraws the
                                // unchanged list.
                                adapter.notifyDataSetChanged();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
