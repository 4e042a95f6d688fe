/*
 * Wires a ShopFragment's view fields to the views found by id inside a root view, and sends clicks
 * on the search bar to the fragment's onClick. The constructor does every lookup and installs one
 * click listener; unbind later nulls each field and removes that listener. The binding keeps the
 * fragment and the search view so that unbind can undo exactly what the constructor set, and
 * unbind may succeed only once per binding.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;

public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null marks a binding that has already been
     * cleared.
     */
    private ShopFragment fragment;
    /**
     * Kept only so that unbind can remove the click listener it installed.
     */
    private View searchGoodsView;

    public ShopFragment_ViewBinding(final ShopFragment fragment, View view) {
        this.fragment = fragment;
        fragment.mTabChannel = Utils.findRequiredViewAsType(view, R.id.tabChannel, "field 'mTabChannel'", TabLayout.class);
        fragment.mVpContent = Utils.findRequiredViewAsType(view, R.id.vpContent, "field 'mVpContent'", ViewPager.class);
        fragment.ivAddChannel = Utils.findRequiredViewAsType(view, R.id.ivAddChannel, "field 'ivAddChannel'", ImageView.class);
        fragment.imageView_bg = Utils.findRequiredViewAsType(view, R.id.imageView_bg, "field 'imageView_bg'", ImageView.class);
        fragment.other_pager_bg = Utils.findRequiredViewAsType(view, R.id.other_pager_bg, "field 'other_pager_bg'", ImageView.class);
        // The view with this id is cast to gradual, so it must be of that type or the lookup
        // fails.
        fragment.other_pager_bg2 = Utils.findRequiredViewAsType(view, R.id.other_pager_bg2, "field 'other_pager_bg2'", gradual.class);
        fragment.shop_main_lin = Utils.findRequiredViewAsType(view, R.id.shop_main_lin, "field 'shop_main_lin'", LinearLayout.class);
        // The description names both the field and the method, so an error for a missing view says
        // that both need it.
        View searchGoods = Utils.findRequiredView(view, R.id.search_goods, "field 'search_goods' and method 'onClick'");
        // castView reuses the view just found instead of searching the tree a second time.
        fragment.search_goods = Utils.castView(searchGoods, R.id.search_goods, "field 'search_goods'", LinearLayout.class);
        this.searchGoodsView = searchGoods;
        // The debouncing listener lets rapid repeat taps reach onClick only once.
        searchGoods.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        fragment.im_secrch_icon = Utils.findRequiredViewAsType(view, R.id.im_secrch_icon, "field 'im_secrch_icon'", ImageView.class);
        fragment.tv_sratch = Utils.findRequiredViewAsType(view, R.id.tv_sratch, "field 'tv_sratch'", TextView.class);
        fragment.rlTitleBar = Utils.findRequiredViewAsType(view, R.id.rlTitleBar, "field 'rlTitleBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopFragment shopFragment = this.fragment;
        // A second call to unbind takes this branch and throws, rather than passing silently.
        if (shopFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so the binding counts as spent before any field is released.
            this.fragment = null;
            shopFragment.mTabChannel = null;
            shopFragment.mVpContent = null;
            shopFragment.ivAddChannel = null;
            shopFragment.imageView_bg = null;
            shopFragment.other_pager_bg = null;
            shopFragment.other_pager_bg2 = null;
            shopFragment.shop_main_lin = null;
            shopFragment.search_goods = null;
            shopFragment.im_secrch_icon = null;
            shopFragment.tv_sratch = null;
            shopFragment.rlTitleBar = null;
            // Removing the listener drops the anonymous class's hold on the fragment, so the
            // fragment can be collected after unbinding.
            this.searchGoodsView.setOnClickListener(null);
            this.searchGoodsView = null;
        }
    }
}
