/*
 * Pages through a list of ShopListFragment instances and titles each page with the Channel at the
 * same index. Null lists are replaced with empty ones, giving zero pages. The page count comes
 * from fragments and titles come from channels, so the two lists must line up index for index.
 */
package com.calnenia.taobu.shop.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnenia.taobu.shop.model.Channel;
import com.calnenia.taobu.shop.view.ShopListFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopPagerAdapter extends FragmentStatePagerAdapter {

    private List<ShopListFragment> fragments;

    private List<Channel> channels;

    public ShopPagerAdapter(List<ShopListFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        this.fragments = fragments == null ? new ArrayList<ShopListFragment>() : fragments;
        this.channels = channels == null ? new ArrayList<Channel>() : channels;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position range comes from the fragment count, so channels needs at least as many
        // entries as fragments.
        return channels.get(position).title;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged drop and rebuild all
        // pages, so a changed list shows fully.
        return POSITION_NONE;
    }
}
