/*
 * Drives a screen of three fragment pages switched by a bottom tab bar. initData fills the
 * fragment list that initListener hands to the pager adapter, so initData must run first.
 * initListener also links the bar to the pager and guards tabs 1 and 2 with a login check that
 * reverts to the tab in currentIndex. initView registers a broadcast receiver for one action, and
 * release removes it.
 */
package com.calnenia.taobu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.animation.Animation;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.chaychan.uikit.NoScrollViewPager;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.base.StringHolder;
import com.calnenia.taobu.adapter.MainPagerAdapter;
import com.calnenia.taobu.mine.view.MineFragment;
import com.calnenia.taobu.shop.view.ShopFragment;
import com.calnenia.taobu.task.view.TaskFragment;
import com.calnenia.taobu.utils.PrefUtils;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.wallet.LoginChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityM extends BaseActivity {


    @BindView(R.id.main2_vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.main2_bottomBarLayout)
    BottomBarLayout mBottomBarLayout;

    private MainPagerAdapter pagerAdapter;

    /**
     * A fragment's position in this list is its tab position: 0 ShopFragment, 1 TaskFragment, 2
     * MineFragment. The listener's checks on positions 1 and 2 rely on this order.
     */
    List<BaseFragment> fragments;

    private ActionReceiver receiver;

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initExtra() {

    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new ShopFragment());
        fragments.add(new TaskFragment());
        fragments.add(new MineFragment());

    }

    /**
     * Only the else branch below writes this field, so with three tabs it only ever holds 0, and
     * the gated tabs never become the revert target.
     */
    int currentIndex = 0;

    @Override
    public void initPresenter() {
    }


    @Override
    public void initListener() {
        pagerAdapter = new MainPagerAdapter(fragments, getSupportFragmentManager());
        mVpContent.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three pages alive while they are off screen.
        mVpContent.setOffscreenPageLimit(fragments.size());
        mBottomBarLayout.setViewPager(mVpContent);
        onTabChanged(0);
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int position) {
                onTabChanged(position);
                if (position == 1 || position == 2) {
                    // These tabs need a login; switch back to the last open tab when one is required
                    if (LoginChecker.loginRequired(MainActivityM.this)) {
                        // The revert runs 100 ms later rather than inside this callback. For
                        // example, tapping tab 2 from tab 0 when a login is required briefly shows
                        // tab 2, then selects tab 0 again.
                        ThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBarLayout.setCurrentItem(currentIndex);
                            }
                        }, 100);
                    }
                } else {
                    currentIndex = position;
                    // Reapplies tab 0's selected icon and cancels any animation still running on
                    // it.
                    BottomBarItem item = mBottomBarLayout.getBottomItem(0);
                    item.setIconSelectedResourceId(R.mipmap.ic_tab_shop_selected);
                    clearIconAnimation(item);
                }
            }
        });
    }


    private void clearIconAnimation(BottomBarItem item) {
        Animation animation = item.getImageView().getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    private void onTabChanged(int current) {
    }


    @Override
    public void onViewReady() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(StringHolder data) {
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void initView() {
        // The unboxing casts throw if a value of another type is stored under these keys.
        boolean isFirst = (boolean) PrefUtils.get("isFirst", true);
        if (isFirst) {
            PrefUtils.put("isFirst", false);
        }

        boolean noShow = (boolean) PrefUtils.get("NoShow", true);

        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.action.circle");
        // Paired with unregisterReceiver in release; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(receiver, filter);
    }

    @Override
    public void release() {
        unregisterReceiver(receiver);
    }

    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getAction();
            if (msg.equals("com.action.circle")) {
                mBottomBarLayout.setCurrentItem(1);
            } else if (msg.equals("")) {

            }
        }
    }


}
