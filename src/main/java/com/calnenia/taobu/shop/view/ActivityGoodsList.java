/*
 * Lists the goods of one theme, with pull to refresh and load more. load asks GoodsRequest for a
 * page of PAGE_SIZE and passes the page number as the tag; debugWithTag reads it back to decide
 * whether to replace the list or append to it. goods is the same list the adapter shows, so every
 * change to it is followed by notifyDataSetChanged. page and hasMore change only when a response
 * arrives, so a failed request leaves them as they were and the next pull asks for the same page
 * again.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * All goods of a theme (extras param1 = theme id, pagertype = "zhuti_list"), page by page.
 */
public class ActivityGoodsList extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, Logger {

    /**
     * Also the fullness test: a page shorter than this is taken as the last one.
     */
    static final int PAGE_SIZE = 10;

    TipView mTipView;
    BGARefreshLayout mRefreshLayout;
    NavigationView navigation_view;
    PowerfulRecyclerView mRvNews;

    private String themeId;
    /**
     * Last page received, not requested; it starts at 0 and becomes 1 after the first response.
     */
    private int page;
    private boolean hasMore = true;
    private final List<TopGoodsBean> goods = new ArrayList<>();
    private TopGoodsAdapter adapter;

    @Override
    public void initExtra() {
        themeId = getIntent().getStringExtra("param1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_view);
        mRvNews.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps goods itself, so clicks can index goods by adapter position.
        adapter = new TopGoodsAdapter(themeId, 300, goods);
        mRvNews.setAdapter(adapter);
    }

    @Override
    public void initData() {
        load(1);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                Intent intent = new Intent(ActivityGoodsList.this, ActivityGoodsDetail.class);
                intent.putExtra("goods_id", goods.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initRefreshLayout() {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(this);
    }

    private void load(int page) {
        // The page number doubles as the tag: load(3) sends "3", and debugWithTag parses 3 back.
        GoodsRequest.getInstance(this).loadThemeGoods(themeId, String.valueOf(page), String.valueOf(PAGE_SIZE), this, String.valueOf(page));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, and no request is made.
        if (!hasMore) {
            return false;
        }
        load(page + 1);
        return true;
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        if (isDestroyed()) {
            return;
        }
        List<TopGoodsBean> list = (List<TopGoodsBean>) msg;
        page = Integer.parseInt(tag);
        // Page 1, from the first load or a pull, replaces the list and announces its size; later
        // pages append.
        if (page == 1) {
            goods.clear();
            mTipView.show("为您推荐了" + list.size() + "件好货");
        }
        goods.addAll(list);
        // E.g. 10 items keep loading more on, while 7 end it; a last page of exactly 10 costs one
        // extra empty request.
        hasMore = list.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        // Both are ended because the tag does not say which gesture started the request.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void debug(Object msg) {
        if (!isDestroyed()) {
            // On failure page and hasMore are left as they were, so the same next page is asked
            // for again.
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            ToastUtils.show(this, String.valueOf(msg));
        }
    }

    @Override
    public void Error(Object... objs) {
        if (!isDestroyed()) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            ToastUtils.show(this, "网络不给力，请稍后再试");
        }
    }
}
