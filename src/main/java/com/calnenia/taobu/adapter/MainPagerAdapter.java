/*
 * Serves a caller-owned list of fragments as ViewPager pages, one page per position.
 */
package com.calnenia.taobu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnenia.taobu.base.BaseFragment;

import java.util.List;

/**
 * Pages of the home screen, one fragment per bottom bar tab.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public MainPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        // With this behavior, only the visible page reaches RESUMED; the other created pages stay
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is stored by reference, so adding to it later and calling notifyDataSetChanged
        // adds pages.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
