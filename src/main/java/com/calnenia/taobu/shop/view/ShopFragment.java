/*
 * Loads the channel list once and, when the reply reaches debugWithTag, builds one
 * ShopListFragment per channel, puts them in the ViewPager and ties the tabs to it. The first
 * build and every later page change go through showChannelColor, which recolours the gradient
 * header from the channel at that position. Messages and failures show as toasts. The channels and
 * fragments lists are kept in the same order, so a page index is also a channel index.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.adapters.ShopPagerAdapter;
import com.calnenia.taobu.shop.model.Channel;
import com.calnenia.taobu.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The Shop tab: the channels from the server as tabs, one goods list each. The header takes the
 * colour of the channel shown; the search bar opens the goods search.
 */
public class ShopFragment extends BaseFragment implements Logger {

    TabLayout mTabChannel;
    ViewPager mVpContent;
    ImageView ivAddChannel;
    ImageView imageView_bg;
    ImageView other_pager_bg;
    gradual other_pager_bg2;
    LinearLayout shop_main_lin;
    LinearLayout search_goods;
    ImageView im_secrch_icon;
    TextView tv_sratch;
    LinearLayout rlTitleBar;

    /**
     * Filled only by debugWithTag; showChannelColor and the pager adapter index into it by page
     * position, so it must stay in step with fragments.
     */
    private final List<Channel> channels = new ArrayList<>();
    private final List<ShopListFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The fragment itself is the callback; debugWithTag expects the reply as a List of
        // Channel.
        GoodsRequest.getInstance(getContext()).getChannels(this, "0");
    }

    @Override
    public void initListener() {
        // Only page changes recolour the header here; the first page is coloured directly by
        // debugWithTag after the adapter is set.
        mVpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showChannelColor(position);
            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.search_goods) {
            startActivity(new Intent(getContext(), SearchGoodsActivity.class));
        }
    }

    private void showChannelColor(int position) {
        // Guards against a position past the channel list, e.g. showChannelColor(0) when the
        // server returned no channels.
        if (position >= channels.size()) {
            return;
        }
        // parseColor gives an opaque int for "#RRGGBB" (e.g. "#FF5722" becomes 0xFFFF5722);
        // masking with 0x00FFFFFF keeps the RGB and zeroes alpha, giving 0x00FF5722. A string it
        // cannot read makes parseColor throw IllegalArgumentException.
        int color = Color.parseColor(channels.get(position).color);
        // the gradient fades from the channel colour to the same colour, transparent
        other_pager_bg2.setTargetColors(color, color & 0x00FFFFFF);
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        // A reply that arrives after the view is gone is dropped, since the pager and tabs belong
        // to that view.
        if (getView() == null) {
            return;
        }
        // Both lists are rebuilt from scratch, so a second reply replaces the channels instead of
        // appending duplicates.
        channels.clear();
        channels.addAll((List<Channel>) msg);
        fragments.clear();
        for (Channel channel : channels) {
            fragments.add(ShopListFragment.newInstance(channel.id));
        }
        // A new adapter each time, on the child fragment manager so the pages live inside this
        // fragment.
        mVpContent.setAdapter(new ShopPagerAdapter(fragments, channels, getChildFragmentManager()));
        // setupWithViewPager makes the tabs from the adapter's pages and titles, so it must follow
        // setAdapter.
        mTabChannel.setupWithViewPager(mVpContent);
        showChannelColor(0);
    }

    @Override
    public void debug(Object msg) {
        // getContext is null once the fragment is detached; a null message shows nothing.
        if (getContext() != null && msg != null) {
            ToastUtils.show(getContext(), msg.toString());
        }
    }

    @Override
    public void Error(Object... objs) {
        if (getContext() != null) {
            ToastUtils.show(getContext(), "网络不给力，请稍后再试");
        }
    }
}
