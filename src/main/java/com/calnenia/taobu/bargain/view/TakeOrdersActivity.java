/*
 * Hosts five task tabs in a ViewPager under one shared BGARefreshLayout. Each tab is a
 * TakeOrderListFragment for one task type. As the layout's delegate, the activity forwards pull
 * refresh and load-more to the fragment on screen. The fragments call endRefreshing and
 * endLoadingMore back on the activity when their results or errors arrive. initView must build the
 * fragments before any refresh, since forwarding indexes them by the pager's current item.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class TakeOrdersActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    /**
     * Titles and types pair by index: tab 3 shows task_take4 and loads type 4, and tab 4 shows
     * task_take5 and loads type 3.
     */
    private int tabTitles[] = {R.string.task_take1, R.string.task_take2, R.string.task_take3, R.string.task_take4, R.string.task_take5};
    private int tabTypes[] = {0, 1, 2, 4, 3};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    @Override
    public void initView() {
        initNavigation(R.id.nav_bar);
        for (int i = 0; i < tabTitles.length; i++) {
            // All fragments are created up front, so a position in fragments equals the pager
            // position. A tab the system made again is kept, so a refresh reaches the page shown.
            Fragment kept = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            fragments.add(kept != null ? kept : new TakeOrderListFragment(tabTypes[i]));
        }
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabIndicatorFullWidth(false);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(
                this,
                getSupportFragmentManager(),
                fragments,
                tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so switching to a neighbouring tab
        // does not rebuild its fragment.
        viewPager.setOffscreenPageLimit(1);
        tabs.setupWithViewPager(viewPager);
        // Starts on the first tab, whose type is 0.
        tabs.getTabAt(0).select();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The current pager item picks the fragment, so a pull refresh reloads only the tab on
        // screen.
        int index = viewPager.getCurrentItem();
        ((TakeOrderListFragment) fragments.get(index)).onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        // true turns on the load-more footer as well as the refresh header.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    @Override
    public void initListener() {
        mRefreshLayout.setDelegate(this);
    }

    /**
     * Called by the fragments when a page result or an error arrives.
     */
    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    public void endRefreshing(){
        mRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        int index = viewPager.getCurrentItem();
        // Returning the fragment's answer tells the layout whether a load-more actually started.
        return ((TakeOrderListFragment) fragments.get(index)).onBGARefreshLayoutBeginLoadingMore(refreshLayout);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_order;
    }

    @Override
    public void onClick(View v) {

    }
}
