/*
 * Shows orders in five tabs. Each tab is an OrderListFragment in a ViewPager, and the TabLayout
 * takes its tabs from that pager.
 */
package com.calnenia.taobu.mine.view;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    ArrayList<Fragment> fragments =new ArrayList<>();
    /**
     * tabTitleIds and tabStatuses are parallel arrays: tab i gets title tabTitleIds[i] and status
     * tabStatuses[i], so both must keep the same length and order.
     */
    private int[] tabTitleIds = new int[]{R.string.order,R.string.already_over,R.string.already_pay,R.string.non_pay,R.string.already_cancel};
    private int[] tabStatuses=new int[]{0,3,2,1,4};

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_bar);
        for (int i=0; i<tabTitleIds.length;i++){
            // Status 0 becomes an empty string and every other status its digits, so the first tab
            // gets "" and the second gets "3".
            fragments.add(new OrderListFragment(tabStatuses[i]==0?"":tabStatuses[i]+""));
        }

        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabIndicatorFullWidth(false);
        TabPagerAdapter adapter=new TabPagerAdapter(this,getSupportFragmentManager(),fragments,tabTitleIds);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).select();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }
}
