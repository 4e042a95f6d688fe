/*
 * Robolectric tests of the app's start. The launcher intent leads to WelcomeActiity, and the
 * guide's last page opens MainActivityM with three tabs: shop, task and mine. An image with an
 * empty address shows the default picture. With no user stored, the task and mine tabs send the
 * user to WXLoginActivity and stay on the shop tab. The backend started in startBackend answers
 * the config request that the welcome screen sends.
 */
package com.calnenia.taobu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.base.WelcomeActiity;
import com.calnenia.taobu.mine.login.WXLoginActivity;
import com.calnenia.taobu.mine.view.MineFragment;
import com.calnenia.taobu.utils.PrefUtils;
import com.calnenia.taobu.shop.view.ShopFragment;
import com.calnenia.taobu.task.view.TaskFragment;
import com.chaychan.library.BottomBarLayout;
import com.chaychan.uikit.NoScrollViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.forTests();
    }

    @Test
    public void launcherLeadsThroughTheGuideToTheHomeWithThreeTabs() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so this checks that WelcomeActiity is the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActiity.class.getName(), launch.getComponent().getClassName());
        WelcomeActiity welcome = Robolectric.buildActivity(WelcomeActiity.class, launch).setup().get();
        // The server's config (the hall off) arrives while the guide shows.
        Wait.until(() -> PrefUtils.get("bargainshow", -1).equals(0));

        ViewPager guide = welcome.findViewById(R.id.guide_pager);
        int last = guide.getAdapter().getCount() - 1;
        // Jumps to the last guide page without animation.
        guide.setCurrentItem(last, false);
        // idle runs the pending page change so that the last page's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the last child the pager holds, taken here as the final page's view, which should
        // leave the guide.
        guide.getChildAt(guide.getChildCount() - 1).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        // With bargainshow stored as 0 the guide opens MainActivityM; BargainHallTest covers the
        // value 1, which leads to MainActivity1.
        assertEquals(MainActivityM.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivityM home = Robolectric.buildActivity(MainActivityM.class, next).setup().get();
        NoScrollViewPager pager = home.findViewById(R.id.main2_vp_content);
        BottomBarLayout bar = home.findViewById(R.id.main2_bottomBarLayout);
        // Three bottom-bar items match the three pages checked below.
        assertEquals(3, bar.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof ShopFragment);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof TaskFragment);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof MineFragment);
    }

    @Test
    public void anImageWithoutAnAddressShowsTheDefaultPicture() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // An empty address must fall back to the default image resource.
        ImageLoader.getInstance().displayImage("", view);
        // getCreatedFromResId gives the resource the shown drawable was built from.
        assertEquals(R.mipmap.ic_default_image, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void taskAndMineTabsAskForLoginWhenNoUserIsStored() {
        MainActivityM home = Robolectric.buildActivity(MainActivityM.class).setup().get();
        NoScrollViewPager pager = home.findViewById(R.id.main2_vp_content);
        BottomBarLayout bar = home.findViewById(R.id.main2_bottomBarLayout);
        for (int tab : new int[]{1, 2}) {
            bar.getChildAt(tab).performClick();
            // Each guarded tap starts WXLoginActivity instead of switching tabs.
            Intent login = shadowOf(home).getNextStartedActivity();
            assertEquals(WXLoginActivity.class.getName(), login.getComponent().getClassName());
            // After 150 ms of looper time both the bar and the pager must still be on tab 0, so
            // the switch was refused and not only delayed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            assertEquals(0, bar.getCurrentItem());
            assertEquals(0, pager.getCurrentItem());
        }
    }
}
