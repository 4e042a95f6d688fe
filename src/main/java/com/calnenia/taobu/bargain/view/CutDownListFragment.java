/*
 * Shows one category's tasks in a one-column list, loads them in pages through TaskApi.taskList
 * and takes the results back through the Logger callbacks debugWithTag, Error and debug. initData
 * loads the first page with tag "-1", a pull-to-refresh reloads page 1 with tag "0", and load-more
 * asks for the page after pageIndex with tag "1". debugWithTag posts to the UI thread, where the
 * tag decides whether the shared tasks list is replaced or extended before the adapter redraws.
 * The refresh and load-more spinners belong to the parent CutDownFragment, so the refresh,
 * load-more and failure paths call its endRefreshing or endLoadingMore. Tapping an item opens
 * CutDownDetailActivity with that task's id once the login check passes.
 */
package com.calnenia.taobu.bargain.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.adapter.TaskAdapter;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.wallet.LoginChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * List of tasks for one category, hosted inside a CutDownFragment: every getParentFragment() cast
 * below throws if the parent is any other type. It is both the refresh delegate and the Logger
 * that TaskApi reports to, and the tag string passed to taskList comes back in debugWithTag to
 * say which request a result answers.
 */
public class CutDownListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, Logger {
    @BindView(R.id.mRvNews)
    PowerfulRecyclerView mRvNews;

    private float toolbarAlpha;
    /**
     * Running sum of every vertical scroll delta since the fragment was created; it is public, and
     * this class never resets it.
     */
    public int scrollOffset;
    private String emptyHint = "";
    /**
     * Last page that came back with tasks. It starts at 1, only a non-empty tag "1" result raises
     * it, and a refresh sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Each request sends this as text, so every page request carries "18" as its size.
     */
    private int pageSize = 18;
    /**
     * The adapter's backing list. Results are cleared and added in place rather than assigned, so
     * the adapter built in initListener keeps seeing them.
     */
    private ArrayList<TaskModel> tasks = new ArrayList<>();
    /**
     * Becomes false after an empty load-more page and true again on refresh. While it is false,
     * load-more sends nothing and reports false to the refresh layout.
     */
    private Boolean hasMore = true;
    protected TaskAdapter taskAdapter;
    /**
     * Overwritten from the "cat_id" argument in initData before the first request is sent.
     */
    private String catId = "-1";
    /**
     * Told the first fully visible position on every scroll event, if one has been set.
     */
    public ScrollPositionListener scrollListener = null;
    boolean itemClickLocked = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_list;
    }


    @Override
    public void initView() {
        mRvNews.setNestedScrollingEnabled(false);
    }

    /**
     * Called when a request fails. Because this callback does not say which request it was, it
     * ends both of the parent's spinners.
     */
    @Override
    public void Error(Object... args) {
        ((CutDownFragment) getParentFragment()).endRefreshing();

        ((CutDownFragment) getParentFragment()).endLoadingMore();
    }

    @Override
    public void initData() {
        // The arguments must carry "cat_id", because every request filters by it.
        catId = getArguments().getString("cat_id");
        getArguments().getInt("index");
        // The first load uses tag "-1", which replaces the list and leaves the parent's spinners
        // alone.
        TaskApi.getInstance(getContext()).taskList("" + pageIndex, "" + pageSize, catId, this,"-1");
    }

    @Override
    public void initListener() {
        // A GridLayoutManager is a LinearLayoutManager subclass, and the scroll listener below
        // casts to LinearLayoutManager.
        mRvNews.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is given the tasks list itself, so changes made in place show after
        // notifyDataSetChanged.
        taskAdapter = new TaskAdapter(emptyHint, TaskAdapter.HALL, tasks);
        mRvNews.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClickLocked = true;
                if (itemClickLocked) {
                    itemClickLocked = false;
                    // When loginRequired returns true, no detail screen opens.
                    if (LoginChecker.loginRequired(getContext())) {
                        return;
                    }
                    Intent it = new Intent(getContext(), CutDownDetailActivity.class);
                    // The position indexes the same tasks list the adapter shows.
                    it.putExtra("taskId", tasks.get(position).getId());
                    startActivity(it);
                    itemClickLocked = true;
                }
            }
        });


        mRvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollOffset += dy;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int completelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (scrollListener != null) {
                    // Reports the first fully visible position, which the layout manager gives as
                    // -1 when no item is wholly on screen.
                    scrollListener.onFirstVisibleItemChanged(completelyVisiblePosition);
                }
                if (firstVisiblePosition > 0) {
                    toolbarAlpha = 1;
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts paging at page 1 with tag "0", whose result replaces the list and ends the
        // parent's refresh spinner. Setting hasMore again lets load-more work after an earlier
        // empty page.
        pageIndex = 1;
        hasMore = true;
        TaskApi.getInstance(getContext()).taskList("" + pageIndex, "" + pageSize, catId,  this,"0");
    }

    public void setScrollListener(ScrollPositionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        if (hasMore) {
            // The next page is asked for: with pageIndex 3, page 4. debugWithTag makes pageIndex 4
            // only when that page comes back with tasks, so a page that failed is asked again.
            TaskApi.getInstance(getContext()).taskList("" + (pageIndex + 1), "" + pageSize, catId, this,"1");
        }
        // Returning false tells the refresh layout that no load-more was started.
        return hasMore;
    }

    @Override
    public void debugWithTag(final Object data, final String tag) {
        // A null result is dropped, and no spinner is ended for it.
        if (data != null) {
            try {
                // The result is handled on the UI thread because it touches the adapter and the
                // parent's views; data and tag are final so the Runnable can read them.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tag.equals("0")) {
                            if (tasks != null) {
                                tasks.clear();
                                tasks.addAll((List) data);
                                ((CutDownFragment) getParentFragment()).endRefreshing();
                            }
                        } else if (tag.equals("1")) {

                            tasks.addAll((List) data);
                            ((CutDownFragment) getParentFragment()).endLoadingMore();
                            // An empty page ends paging, and pageIndex stays at the last page
                            // that had data.
                            if (((List) data).size() <= 0) {
                                hasMore = false;


                            } else {
                                pageIndex++;
                            }
                        } else if (tag.equals("-1")) {
                            // Tag "-1" is the first load from initData, so it replaces the list
                            // without ending a spinner.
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
     * Ends both of the parent's spinners, whatever data holds.
     */
    @Override
    public void debug(Object data) {
        ((CutDownFragment) getParentFragment()).endRefreshing();
        ((CutDownFragment) getParentFragment()).endLoadingMore();
    }

    @Override
    public void resetState() {

    }

    /**
     * Callback for scroll position. It receives the first fully visible adapter position, or -1.
     */
    public interface ScrollPositionListener {
        void onFirstVisibleItemChanged(int position);
    }
}
