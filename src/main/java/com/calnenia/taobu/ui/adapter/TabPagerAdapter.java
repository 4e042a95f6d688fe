/*
 * Serves fragments from a list by position and titles from a parallel array of string resource
 * ids, resolved through the held context.
 */
package com.calnenia.taobu.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments whose tab titles are string resources, one per page.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Fragment> fragments;
    private final int[] titles;

    public TabPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, int[] titles) {
        // Only the page on screen is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        // Held by reference, not copied: the list and titles must keep the same order and length,
        // or getPageTitle runs past the end of titles.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titles[position]);
    }
}
