/*
 * Lists the tasks returned by TaskApi.userTasks in pages of 10, using a BGARefreshLayout for
 * pull-to-refresh and load-more. initData loads with tag "-1", refresh with "0" and load-more with
 * "1". debugWithTag posts to the UI thread, replaces or extends the shared tasks list by tag, then
 * redraws. Tapping a row, or its tvSeeMore child, opens MyTaskOrderActivity with the whole
 * TaskModel as the "taskmodel" extra.
 */
package com.calnenia.taobu.bargain.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.adapter.TaskAdapter;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskMainActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, Logger {
    TaskAdapter taskAdapter;
    /**
     * Raised before each load-more request and lowered again when that page comes back empty; a
     * refresh sets it to 1.
     */
    int pageIndex = 1;
    int pageSize = 10;

    private ArrayList<TaskModel> tasks = new ArrayList<>();
    @BindView(R.id.mRvNews)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    @Override
    public void initToolbar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_myorder_list;

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh reloads page 1 with tag "0", whose result replaces the list and ends the
        // refresh spinner.
        pageIndex = 1;
        TaskApi.getInstance(this).userTasks("" + pageIndex, "" + pageSize, this, "0");
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightBtnClick() {

    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        // The true argument turns on the load-more footer, so onBGARefreshLayoutBeginLoadingMore
        // is called at the end of the list.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initData() {
        // Sends the current pageIndex, which is 1 at creation, with tag "-1"; its result replaces
        // the list.
        TaskApi.getInstance(this).userTasks("" + pageIndex, "" + pageSize, this, "-1");

    }

    @Override
    public void initListener() {
        // The activity is the refresh delegate, so the two BGA callbacks here drive paging.
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));
        taskAdapter = new TaskAdapter("", TaskAdapter.MINE, tasks);
        mRvNews.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(MyTaskMainActivity.this, MyTaskOrderActivity.class);
                // Passes the TaskModel itself as an extra, which MyTaskOrderActivity reads back
                // with getSerializableExtra.
                it.putExtra("taskmodel", tasks.get(position));
                startActivity(it);
            }
        });

        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tvSeeMore child is handled, and it opens the same screen as a tap on
                // the row.
                switch (view.getId()) {
                    //订单
                    case R.id.tvSeeMore:
                        Intent it = new Intent(MyTaskMainActivity.this, MyTaskOrderActivity.class);
                        it.putExtra("taskmodel", tasks.get(position));
                        startActivity(it);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With pageIndex 2, page 3 is requested. If page 3 comes back empty, debugWithTag sets
        // pageIndex back to 2, so the next load-more asks for page 3 again.
        pageIndex++;
        TaskApi.getInstance(this).userTasks("" + pageIndex, "" + pageSize, this, "1");
        return true;
    }


    @Override
    public void debugWithTag(final Object data, final String tag) {

        if (data != null) {
            try {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tag.equals("0")) {
                            if (tasks != null) {
                                tasks.clear();
                                tasks.addAll((List) data);
                                // Only the refresh result ends the refresh spinner; the "-1"
                                // result does not.
                                mRefreshLayout.endRefreshing();

                            }
                        } else if (tag.equals("1")) {

                            tasks.addAll((List) data);
                            mRefreshLayout.endLoadingMore();

                            // An empty page is still added (nothing changes), and the step taken
                            // in onBGARefreshLayoutBeginLoadingMore is undone.
                            if (((List) data).size() <= 0) {
                                pageIndex--;
                            }
                        } else if (tag.equals("-1")) {
                            if (tasks != null) {
                                tasks.clear();
                                tasks.addAll((List) data);

                            }
                        }
                        // Runs for every tag, including one that matched none of the branches
                        // above.
                        taskAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }


    /**
     * Failed requests have no handling here; the spinners end only in debugWithTag.
     */
    @Override
    public void Error(Object... args) {

    }

    @Override
    public void debug(Object data) {

    }
}
