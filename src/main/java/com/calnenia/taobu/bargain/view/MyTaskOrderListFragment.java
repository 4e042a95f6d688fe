/*
 * Pages through TaskApi.getTaskUsers for one task and one status, ten rows at a time, as one tab
 * of MyTaskOrderActivity. It has no refresh layout of its own. The activity forwards refresh and
 * load-more here, and debugWithTag and Error call back into the activity to end its spinners, so
 * getActivity() must be a MyTaskOrderActivity. Results come back tagged "-1" for the first load,
 * "0" for refresh and "1" for the next page; on the UI thread they replace or extend the shared
 * tasks list. A review that ReviewActivity finishes with result 200 reloads the list from page 1.
 */
package com.calnenia.taobu.bargain.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.adapter.TaskAdapter;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskOrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, Logger {
    TaskAdapter taskAdapter;
    /**
     * Raised before a next-page request and taken back when that page is empty or fails, so it
     * names the last page shown.
     */
    int pageIndex = 1;
    int pageSize = 10;

    /**
     * False after an empty next page. Refresh and initData set it back to true.
     */
    private Boolean hasMore = true;
    /**
     * The adapter's backing list, changed in place so the adapter keeps seeing it.
     */
    private ArrayList<TaskModel> tasks = new ArrayList<>();
    @BindView(R.id.mRvNews)
    PowerfulRecyclerView mRvNews;
    /**
     * Set by the two-argument constructor or restored from the arguments in initData.
     */
    private TaskModel task;
    /**
     * Sent as text with every request, so status 3 goes out as "3".
     */
    int status;

    /**
     * Used by the system to recreate the fragment; initData then reads the task and status from
     * the arguments the other constructor set.
     */
    public MyTaskOrderListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_order_list;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        // Setting hasMore again lets load-more work after an earlier empty page.
        hasMore = true;
        // Dereferences task, which the two-argument constructor or initData sets.
        TaskApi.getInstance(getContext()).getTaskUsers("" + pageIndex, "" + pageSize, "" + task.getId(), "" + status, this, "0");
    }

    @Override
    public void initData() {
        // A fragment the system recreated takes its task and status back from its arguments.
        if (task == null && getArguments() != null) {
            task = (TaskModel) getArguments().getSerializable("task");
            status = getArguments().getInt("status");
        }
        // The result replaces the whole list, so it starts again at page 1.
        pageIndex = 1;
        hasMore = true;
        // Without a task no request is sent, and the list stays as it was.
        if (task != null)
            TaskApi.getInstance(getContext()).getTaskUsers("" + pageIndex, "" + pageSize, "" + task.getId(), "" + status, this, "-1");
    }

    @Override
    public void resetState() {

    }

    @Override
    public void initListener() {
        mRvNews.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // TAKERS selects the adapter's row layout with the btnReview child handled below.
        taskAdapter = new TaskAdapter("", TaskAdapter.TAKERS, tasks);
        mRvNews.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btnReview:
                        Intent it = new Intent(getContext(), ReviewActivity.class);
                        it.putExtra("taskModel", tasks.get(position));
                        // Request code 100 matches the check in onActivityResult.
                        startActivityForResult(it, 100);
                        break;
                }
            }
        });


    }

    @Override
    public void initView() {
        mRvNews.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        if (hasMore) {
            // With pageIndex 2, page 3 is requested. If page 3 comes back empty or fails,
            // pageIndex goes back to 2.
            pageIndex++;
            TaskApi.getInstance(getContext()).getTaskUsers("" + pageIndex, "" + pageSize, "" + task.getId(), "" + status, this, "1");
        }
        return hasMore;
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
                                ((MyTaskOrderActivity) getActivity()).endRefreshing();
                            }
                        } else if (tag.equals("1")) {

                            tasks.addAll((List) data);
                            ((MyTaskOrderActivity) getActivity()).endLoadingMore();
                            // An empty next page adds nothing, undoes the page step and stops
                            // paging until the next refresh or reload.
                            if (((List) data).size() <= 0) {
                                pageIndex--;
                                hasMore = false;
                                // Shows a short toast saying there is no more data.
                                ToastUtils.show(getContext(), "已无更多数据");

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for request 100 reloads, from page 1.
        if (resultCode == 200 && requestCode == 100) {
            // initData resets pageIndex and hasMore and sends tag "-1", so the list is replaced
            // from page 1.
            initData();
        }
    }

    @Override
    public void Error(Object... args) {
        // A next page that failed is asked for again by the next load-more.
        MyTaskOrderActivity activity = (MyTaskOrderActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Only a load-more in progress for page 2 or later is rolled back: pageIndex 3 after a
        // failed page 3 becomes 2.
        if (activity.mRefreshLayout.isLoadingMore() && pageIndex > 1) {
            pageIndex--;
        }
        activity.endRefreshing();
        activity.endLoadingMore();
    }

    @Override
    public void debug(Object data) {

    }

    /**
     * Keeps task and status in fields and also in the arguments Bundle, so a fragment the system
     * recreates through the empty constructor finds them again in initData.
     */
    public MyTaskOrderListFragment(TaskModel task, int status) {
        this.task = task;
        this.status = status;
        Bundle args = new Bundle();
        args.putSerializable("task", task);
        args.putInt("status", status);
        setArguments(args);
    }

}
