/*
 * Shows one channel's goods in a RecyclerView, fetched PAGE_SIZE at a time with the page number as
 * the request tag. load asks for a page; debugWithTag reads the page back from the tag, replaces
 * the list on page 1 or appends otherwise, and sets hasMore from the page's size. Pull-to-refresh
 * reloads page 1 and loading more asks for page + 1 until a short page arrives. Every reply or
 * failure ends both the refresh and load-more indicators. The goods list is shared with the
 * adapter, which sees each change after notifyDataSetChanged.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.taobu.view.viewutils.MastGridView;
import com.calnenia.taobu.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

/**
 * One channel of the Shop tab: its goods page by page (pull to refresh, scroll on to load more)
 * under a header leading to the theme goods and the free goods.
 */
public class ShopListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, Logger {

    /**
     * A page with fewer items than this is taken as the last one.
     */
    static final int PAGE_SIZE = 10;

    BGARefreshLayout mRefreshLayout;
    BGAStickyNavLayout bgastickynavlayout;
    LinearLayout recommend_view;
    LinearLayout cats_view;
    LinearLayout new_pesion_icon;
    TabLayout tabs;
    ImageView label_yhh;
    ImageView labe_sybd;
    ImageView labe_dzg;
    ImageView label_yym;
    MastGridView mastgridview;

    /**
     * Set from the arguments in initParams; initView hands it to the adapter and every load sends
     * it, so initParams must run before both.
     */
    private String channelId;
    /**
     * The last page received, not the last one asked for; load-more asks for page + 1. Starts at
     * 0.
     */
    private int page;
    /**
     * True until a page shorter than PAGE_SIZE arrives; a refresh whose page 1 is full sets it
     * true again.
     */
    private boolean hasMore = true;
    /**
     * Held by the adapter as its data, so it is changed in place and never reassigned.
     */
    private final List<TopGoodsBean> goods = new ArrayList<>();
    private TopGoodsAdapter adapter;

    /**
     * The channel id travels in the arguments, so it survives the system recreating the fragment.
     */
    public static ShopListFragment newInstance(String channelId) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    public void initParams() {
        channelId = requireArguments().getString("channel_id");
    }

    @Override
    public void initView() {
        RecyclerView list = requireView().findViewById(R.id.rv_goods);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopGoodsAdapter(channelId, 300, goods);
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only an empty list triggers the first load; if initData runs again while goods are held,
        // nothing is fetched.
        if (goods.isEmpty()) {
            load(1);
        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ActivityGoodsDetail.class);
                // position indexes goods directly, which holds because the adapter's data is this
                // same list.
                intent.putExtra("goods_id", goods.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initRefreshLayout() {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setDelegate(this);
    }

    private void load(int page) {
        // The page is sent twice: as the page parameter and, as a string, as the tag that
        // debugWithTag parses back.
        GoodsRequest.getInstance(getContext()).getGoodsList(channelId, String.valueOf(page), String.valueOf(PAGE_SIZE), this, String.valueOf(page));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1; debugWithTag clears the old goods when that page
        // arrives.
        load(1);
    }

    /**
     * A page shorter than PAGE_SIZE was the last one: then there is nothing more to load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing to load, so no loading-more
        // state is shown.
        if (!hasMore) {
            return false;
        }
        // Example: after a full page 2 this asks for page 3; if that returns 4 items, hasMore
        // becomes false.
        load(page + 1);
        return true;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shopmore) {
            startActivity(new Intent(getContext(), ThemeGoodsActivity.class));
        } else if (id == R.id.new_pesion_icon) {
            startActivity(new Intent(getContext(), ActivityGoodsMain.class));
        }
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        if (getView() == null) {
            return;
        }
        // Unchecked cast: the reply must be a List of TopGoodsBean.
        List<TopGoodsBean> list = (List<TopGoodsBean>) msg;
        // parseInt throws NumberFormatException for a tag that is not a number; load always sets
        // it to one.
        page = Integer.parseInt(tag);
        // Page 1 means a refresh or the first load, so the old goods go; any other page is
        // appended.
        if (page == 1) {
            goods.clear();
        }
        goods.addAll(list);
        // Example: 10 items give true, 7 give false; an empty page also ends loading more.
        hasMore = list.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        endLoading();
    }

    /**
     * Called on success, message and failure alike, so no indicator keeps spinning after a reply.
     */
    private void endLoading() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void debug(Object msg) {
        // Checked before endLoading because the refresh layout belongs to the view.
        if (getView() == null) {
            return;
        }
        endLoading();
        ToastUtils.show(getContext(), String.valueOf(msg));
    }

    @Override
    public void Error(Object... objs) {
        // A failure leaves page, hasMore and goods unchanged, so the next load-more asks for the
        // same page again.
        if (getView() == null) {
            return;
        }
        endLoading();
        ToastUtils.show(getContext(), "网络不给力，请稍后再试");
    }
}
