/*
 * Hosts two tabs of free goods, each an ActivityGoodsListFragment set to one kind, with a single
 * pull layout shared by both. Pull gestures are handed to the fragment at the ViewPager's current
 * position. finishRefresh and finishLoadMore let other code end those gestures; this class never
 * calls them itself.
 */
package com.calnenia.taobu.shop.view;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TabCateBean;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.shop.adapters.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * The free goods ("miandan") and the helped goods ("zhuli"), one ActivityGoodsListFragment page
 * each. A pull refreshes the page shown.
 */
public class ActivityGoodsMain extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout mRefreshLayout;
    LinearLayout recommend_view;
    TabLayout tabs;
    ViewPager mContentVp;
    NavigationView navigationView;

    /**
     * Same order as the tabs, so a ViewPager position indexes straight into it.
     */
    private final List<ActivityGoodsListFragment> pages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_main;
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigationView);
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<TabCateBean> titles = new ArrayList<>();
        // Each pair is the kind key given to the fragment and the tab title; adding a pair adds a
        // tab.
        String[][] kinds = {{"miandan", "免费领"}, {"zhuli", "助力领"}};
        for (String[] kind : kinds) {
            ActivityGoodsListFragment page = new ActivityGoodsListFragment();
            page.setKind(kind[0]);
            pages.add(page);
            fragments.add(page);
            titles.add(new TabCateBean(kind[1], ""));
        }
        mContentVp.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager takes the titles from the adapter and keeps tab and page selection in
        // step.
        tabs.setupWithViewPager(mContentVp);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void initRefreshLayout() {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pages.get(mContentVp.getCurrentItem()).onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The fragment's answer is returned as is, so the fragment decides whether loading more
        // starts.
        return pages.get(mContentVp.getCurrentItem()).onBGARefreshLayoutBeginLoadingMore(refreshLayout);
    }

    public void finishRefresh() {
        // Does nothing while mRefreshLayout is null.
        if (mRefreshLayout != null) {
            mRefreshLayout.endRefreshing();
        }
    }

    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.endLoadingMore();
        }
    }
}
