/*
 * Pages through a supplied fragment list and titles each page with the category name of the
 * TabCateBean at the same index. The page count comes only from fragments, so the category list
 * must have at least as many entries. The context argument is not kept.
 */
package com.calnenia.taobu.shop.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnenia.taobu.bargain.model.TabCateBean;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    private List<TabCateBean> tabCates;

    public TabPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<TabCateBean> cates) {
        super(fm);
        // Both lists are stored as given, with no null check, so getCount needs a non-null
        // fragments list.
        this.fragments = fragments;
        this.tabCates = cates;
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
        return tabCates.get(position).getCat_name();
    }
}
