/*
 * Shows the getTaskUsers results for one task across four status tabs, each a
 * MyTaskOrderListFragment in a ViewPager. The TaskModel arrives as the "taskmodel" extra and is
 * shared by every tab. The activity owns the single refresh layout and forwards its refresh and
 * load-more callbacks to the fragment on the current page, which later calls endRefreshing and
 * endLoadingMore here. The right navigation button opens CutDownDetailActivity for the task after
 * the login check.
 */
package com.calnenia.taobu.bargain.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.ui.adapter.TabPagerAdapter;
import com.calnenia.taobu.wallet.LoginChecker;

import java.util.ArrayList;

public class MyTaskOrderActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.navigation_id)
    NavigationView navigation_id;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.bgastickynavlayout)
    BGAStickyNavLayout bgastickynavlayout;
    /**
     * Tab titles by index. Each index pairs with statusFilters at the same index, so the two
     * arrays must keep the same length and order.
     */
    private int[] tabTitles = new int[]{R.string.title_waiting, R.string.title_waiting_review, R.string.title_reviewing, R.string.title_completed};
    TaskModel task;
    /**
     * Status sent to getTaskUsers for each tab: tab 0 sends "2" and tab 3 sends "-1".
     */
    private int[] statusFilters = new int[]{2, 3, 4, -1};
    /**
     * Indexed by pager position. The refresh callbacks cast the entry at the current item to
     * MyTaskOrderListFragment.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initToolbar() {

    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        navigation_id.setRightBtnHidden(false);
        navigation_id.setStrBtnRight("详情");
        // Read before the loop, because each new fragment is built with it.
        task = (TaskModel) (getIntent().getSerializableExtra("taskmodel"));
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab's fragment gets the same task and its own status filter. A tab the system
            // made again is kept, so a refresh reaches the page the pager shows.
            Fragment kept = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            fragments.add(kept != null ? kept : new MyTaskOrderListFragment(task, statusFilters[i]));
        }
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabIndicatorFullWidth(false);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        tabs.setupWithViewPager(viewPager);
        // Starts on the first tab, whose status filter is 2.
        tabs.getTabAt(0).select();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_myorder_list2;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Uses the page shown now, so a pull on tab 2 reloads only tab 2's list.
        int position = viewPager.getCurrentItem();
        ((MyTaskOrderListFragment) fragments.get(position)).onBGARefreshLayoutBeginRefreshing(bgaRefreshLayout);

    }


    @Override
    public void onClick(View view) {
    }


    @Override
    public void onRightBtnClick() {
        if (LoginChecker.loginRequired(MyTaskOrderActivity.this)) {
            return;
        }
        Intent it = new Intent(MyTaskOrderActivity.this, CutDownDetailActivity.class);
        // Opens the detail screen for the same task the tabs list.
        it.putExtra("taskId", task.getId());
        startActivity(it);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }


    /**
     * Loading is left to each tab's fragment, which requests its own first page.
     */
    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        mRefreshLayout.setDelegate(this);
    }

    /**
     * Called by the current tab's fragment after its next-page result or a failure.
     */
    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }


    /**
     * Called by the current tab's fragment after its refresh result or a failure.
     */
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        int position = viewPager.getCurrentItem();
        // The fragment's answer is passed back, so once a tab has had an empty page, load-more
        // stops on that tab.
        return ((MyTaskOrderListFragment) fragments.get(position)).onBGARefreshLayoutBeginLoadingMore(refreshLayout);

    }
}
