/*
 * Loads, pages and shows the tasks of one type for the tab it sits in, and opens a task's detail
 * or failure screen from a row. Requests go through TaskApi with the fragment as callback.
 * pageIndex, hasMore and the tasks list, which the adapter also holds, carry paging state from
 * each request to its result. Pull refresh and load-more come from TakeOrdersActivity, which owns
 * the refresh layout and forwards these events to the fragment on screen. The fragment calls back
 * into that activity to stop the spinners.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TasksBean;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.task.adapter.TaskListAdapter;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.wallet.LoginChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab's paged task list. The fragment is its own Logger, and the tag passed to userGetTasks
 * tells debugWithTag how to merge results: "-1" reload, "0" pull refresh, "1" next page.
 */
public class TakeOrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, Logger {
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    TaskListAdapter adapter;
    private int taskType;
    /**
     * One-based number of the last page requested; load-more raises it before the request and
     * lowers it again when the page comes back empty or fails.
     */
    int pageIndex = 1;
    int pageSize = 20;
    private String keyword = "";
    /**
     * Cleared once a page comes back empty, which stops further load-more until a reload or pull
     * refresh sets it true again.
     */
    private Boolean hasMore = true;
    /**
     * The same list the adapter was given, so results are merged in place and then announced with
     * notifyDataSetChanged instead of handing over a new list.
     */
    List<TasksBean.data> tasks = new ArrayList<>();
    boolean clickable = true;
    @Override
    public void initView() {
        mRvNews.setNestedScrollingEnabled(false);
    }

    /**
     * Also stores the type in the arguments, so a copy the system rebuilds through the empty
     * constructor gets it back in initData.
     */
    public TakeOrderListFragment(int taskType) {
        this.taskType = taskType;
        Bundle args = new Bundle();
        args.putInt("taskType", taskType);
        setArguments(args);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull refresh restarts from page 1 with tag "0", whose result replaces the list and ends
        // the refresh spinner.
        pageIndex = 1;
        hasMore = true;
        TaskApi.getInstance(getContext()).userGetTasks(taskType + "", pageIndex + "", pageSize + "", this, "0");
    }

    @Override
    public void initData() {
        // A fragment the system recreated takes its type back from its arguments.
        if (getArguments() != null) {
            taskType = getArguments().getInt("taskType");
        }
        loadTasks();
    }

    /**
     * Used by the system to recreate the fragment; initData then reads taskType from the arguments
     * the other constructor set.
     */
    public TakeOrderListFragment() {
    }

    private void loadTasks() {
        // Starts again at page 1, as the result replaces the whole list.
        pageIndex = 1;
        hasMore = true;
        TaskApi.getInstance(getContext()).userGetTasks(taskType + "", pageIndex + "", pageSize + "", this, "-1");
    }

    @Override
    public void resetState() {

    }

    @Override
    public void initListener() {
        // A one-column grid lays the rows out as a plain vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new TaskListAdapter(keyword, 200, tasks);
        mRvNews.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the tv_gallery child opens the failure screen; its code 100 is matched in
                // onActivityResult to reload after an appeal.
                if (id == R.id.tv_gallery) {
                    Intent intent = new Intent(getContext(), TaskFailActivity.class);
                    intent.putExtra("tasksbean", tasks.get(position));
                    startActivityForResult(intent, 100);

                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickable = true;
                if (clickable) {
                    clickable = false;
                   // The detail screen opens only when loginRequired returns false; otherwise
                   // nothing is started here.
                   if (!LoginChecker.loginRequired(getContext())){
                       Intent intent = new Intent(getContext(), CutDownDetailActivity.class);
                       intent.putExtra("taskId", tasks.get(position).getTask_id());
                       startActivity(intent);
                       clickable = true;
                   }

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TaskFailActivity returns 200 after an appeal is sent, so the list reloads from page 1.
        if (resultCode == 200 && requestCode == 100) {
            loadTasks();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: after page 2 has loaded, a load-more asks for page 3 with tag "1"; if hasMore
        // is already false, nothing is sent and the false return tells the layout that no load
        // started.
        if (hasMore) {
            pageIndex++;
            TaskApi.getInstance(getContext()).userGetTasks(taskType + "", pageIndex + "", pageSize + "", this, "1");
        }

        return hasMore;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_news;
    }

    @Override
    public void debugWithTag(Object object, String tag) {
        // Tags "-1" and "0" both replace the list; only "0" also stops the pull-refresh spinner.
        if (tag.equals("-1")) {
            if (tasks != null) {
                tasks.clear();
                tasks.addAll((List<TasksBean.data>) object);
            }
        } else if (tag.equals("0")) {
            if (tasks != null) {
                tasks.clear();
                tasks.addAll((List<TasksBean.data>) object);
                ((TakeOrdersActivity) getActivity()).endRefreshing();
            }
        } else if (tag.equals("1")) {
            if (tasks != null) {
                List<TasksBean.data> sublist = (List<TasksBean.data>) object;
                tasks.addAll(sublist);
                ((TakeOrdersActivity) getActivity()).endLoadingMore();
                // An empty page undoes the increment, for example from 3 back to 2, and stops
                // further paging; a short but non-empty page keeps hasMore true.
                if (sublist.size() <= 0) {
                    pageIndex--;
                    hasMore = false;
                }
            }
        }
        // Runs for every tag, including unknown ones, after the list has changed in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void debug(Object object) {

    }
    @Override
    public void Error(Object... args) {
        // A next page that failed is asked for again by the next load-more.
        TakeOrdersActivity activity = (TakeOrdersActivity) getActivity();
        if (activity == null) {
            return;
        }
        // For example, if page 3 fails, pageIndex drops to 2, so the next load-more asks for 3; a
        // failed refresh or reload leaves pageIndex at 1.
        if (activity.mRefreshLayout.isLoadingMore() && pageIndex > 1) {
            pageIndex--;
        }
        // Both spinners are stopped whatever kind of request failed, and the list keeps its
        // previous contents.
        activity.endRefreshing();
        activity.endLoadingMore();
    }
}
