/*
 * Fills the tabs of an existing TabLayout with custom label views and recolours those labels when
 * the selection changes. Each setup method replaces every tab's content with an inflated layout
 * and writes the category at the same index into it. It then tags the tab's view with its index
 * and attaches the caller's touch listener. highlightTab later recolours the labels built by
 * setupTabsWithCats, and getTabView reaches each tab's view through reflection.
 */
package com.calnenia.taobu.shop.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TabCateBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TabStyleHelper
{
    /**
     * cats must hold at least as many entries as the layout has tabs, because entry i fills tab i;
     * any extra entries are ignored.
     */
    public static void setupTabsWithCats(Context context, TabLayout tabs, ArrayList<TabCateBean> cats, View.OnTouchListener tabOnTouchListener)
    {
        for (int i = 0; i < tabs.getTabCount(); i++)
        {
            // The tab now shows the describe layout, so category_index and describe are looked up
            // inside the tab view that contains it.
            tabs.getTabAt(i).setCustomView(R.layout.tab_cate_label_describe);
            View tab = getTabView(tabs, i);
            TextView catIndex = tab.findViewById(R.id.category_index);
            TextView catDescribe = tab.findViewById(R.id.describe);
            catIndex.setText(cats.get(i).getCat_name());
            catDescribe.setText(cats.get(i).getDescribe());
            // Only the first tab is coloured here; the other tabs keep the layout's own colour
            // until highlightTab runs.
            if (i == 0)
            {
                catIndex.setTextColor(context.getResources().getColor(R.color.tab_normal));
                catDescribe.setTextColor(context.getResources().getColor(R.color.tab_normal));
            }
            if (tab != null)
            {
                // The index tag lets the shared touch listener tell which tab was touched; for the
                // third tab, getTag() returns 2.
                tab.setTag(i);
                tab.setOnTouchListener(tabOnTouchListener);
            }
        }
    }

    /**
     * Gives selectedIndex the selected colour and every other tab the normal colour. The tabs must
     * already be set up by setupTabsWithCats, because this reads their describe view. An index
     * outside 0..count-1 leaves all tabs normal.
     */
    public static void highlightTab(Context context, TabLayout tabs, int selectedIndex)
    {
        for (int i = 0; i < tabs.getTabCount(); i++)
        {
            View tab = getTabView(tabs, i);
            TextView catIndex = tab.findViewById(R.id.category_index);
            TextView catDescribe = tab.findViewById(R.id.describe);
            if (i == selectedIndex)
            {
                catIndex.setTextColor(context.getResources().getColor(R.color.tab_selected));
                catDescribe.setTextColor(context.getResources().getColor(R.color.tab_selected));
            } else {
                catIndex.setTextColor(context.getResources().getColor(R.color.tab_normal));
                catDescribe.setTextColor(context.getResources().getColor(R.color.tab_normal));
            }
        }
    }

    // reads the tab's view through reflection
    private static View getTabView(TabLayout tabLayout, int index) {
        // Returns null when there is no tab at index.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null)
            return null;

        Field mView = null;
        try {
            // Looks up the field named view declared on TabLayout.Tab, so this depends on that
            // field name in the Material library.
            mView = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // setAccessible allows the read below even when the field is not public.
        mView.setAccessible(true);

        View view = null;
        try {
            view = (View) mView.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Works like setupTabsWithCats but uses the name-only layout. The first tab gets dark text and
     * its own background, and the rest get light text and the plain label background, so tab 0
     * stands out from the start.
     */
    public static void setupTabsWithBackgrounds(Context context, TabLayout tabs, List<TabCateBean> cats, View.OnTouchListener tabOnTouchListener)
    {
        for (int i = 0; i < tabs.getTabCount(); i++)
        {
            tabs.getTabAt(i).setCustomView(R.layout.tab_cate_label);
            View tab = getTabView(tabs, i);
            TextView catIndex = tab.findViewById(R.id.category_index);
            catIndex.setText(cats.get(i).getCat_name());

            if (i == 0)
            {
                catIndex.setTextColor(context.getResources().getColor(R.color.text_dark));
                catIndex.setBackground(context.getResources().getDrawable(R.drawable.tab_label_first));
            } else {
                catIndex.setTextColor(context.getResources().getColor(R.color.text_light));
                catIndex.setBackground(context.getResources().getDrawable(R.drawable.tab_label));
            }
            if (tab != null)
            {
                tab.setTag(i);
                tab.setOnTouchListener(tabOnTouchListener);
            }
        }
    }
}
