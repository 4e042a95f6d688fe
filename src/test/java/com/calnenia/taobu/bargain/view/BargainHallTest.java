/*
 * Robolectric tests of the bargain hall, CutDownFragment. The first test fills the backend with
 * tasks in two categories and a claim awaiting review, turns the hall on in the server config, and
 * walks from the welcome guide into MainActivity1's fourth tab. There it checks the category tabs,
 * the lists, the review count and the banner, then opens a task and releases one by category. The
 * second test makes task_list fail and checks that the same page is asked for again. hallOff turns
 * the config off after each test.
 */
package com.calnenia.taobu.bargain.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnenia.taobu.MainActivity1;
import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.base.WelcomeActiity;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.calnenia.taobu.utils.PrefUtils;
import com.calnenia.taobu.views.bannerview.lib.CycleViewPager;
import com.chaychan.library.BottomBarLayout;
import com.chaychan.uikit.NoScrollViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.Backend;
import stubs.backend.BargainEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class BargainHallTest extends BargainTestBase {

    private static List<TaskModel> page(CutDownFragment hall, int tab) {
        // The task list of one category tab, read from that tab's adapter.
        return ((CutDownListFragment) hall.fragmentList.get(tab)).taskAdapter.getData();
    }

    private static boolean listed(List<TaskModel> tasks, int id) {
        for (TaskModel task : tasks) if (task.getId() == id) return true;
        return false;
    }

    @After
    public void hallOff() {
        // Putting bargain_status back to 0 keeps the hall off for the tests that run afterwards.
        BargainEndpoints.app.put("bargain_status", "0");
    }

    @Test
    public void theHallOfTheHomeShowsBannerCategoriesTheirTasksAndTheSubmissionsToReview() {
        Store.User me = login(user(0, 0));
        // Tasks by other users in categories 1 and 2, plus one by the logged-in user.
        BargainEndpoints.Task other = release(user(0, 0), 1, "帮我砍一刀 hall", 5);
        BargainEndpoints.Task jd = release(user(0, 0), 2, "京东助力 hall", 5);
        BargainEndpoints.Task mine = release(me, 1, "我的砍价 hall", 3);
        // A claim in status 2, shown as under review in BargainRulesTest, on the user's own task;
        // it feeds the review counter.
        claim(mine, user(0, 0), 2);

        // The server's config turns the hall on; the launcher stores it and the guide opens this home.
        BargainEndpoints.app.put("bargain_status", "1");
        WelcomeActiity welcome = Robolectric.buildActivity(WelcomeActiity.class).setup().get();
        // Waits until the config request has stored bargainshow as 1.
        Wait.until(() -> PrefUtils.get("bargainshow", -1).equals(1));
        ViewPager guide = welcome.findViewById(R.id.guide_pager);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.getChildAt(guide.getChildCount() - 1).performClick();
        Intent next = started(welcome);
        // With bargainshow at 1 the guide opens MainActivity1 instead of MainActivityM.
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        MainActivity1 home = Robolectric.buildActivity(MainActivity1.class, next).setup().get();
        BottomBarLayout bar = home.findViewById(R.id.main2_bottomBarLayout);
        // Four bottom items: the hall adds a fourth tab to the three in StartTest.
        assertEquals(4, bar.getChildCount());
        click(bar.getChildAt(3));
        NoScrollViewPager tabs = home.findViewById(R.id.main2_vp_content);
        assertEquals(3, tabs.getCurrentItem());
        CutDownFragment hall = (CutDownFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3);
        // Waits for the category pager, both category lists, the visible review counter and the
        // banner fragment's view with cycling on.
        Wait.until(() -> hall.mContentVp.getAdapter() != null && !page(hall, 0).isEmpty() && !page(hall, 1).isEmpty()
                && hall.lin_task_review.getVisibility() == View.VISIBLE
                && hall.getChildFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content).getView() != null
                && ((CycleViewPager) hall.getChildFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content)).isCycle());

        assertEquals(2, hall.tabs.getTabCount());
        assertEquals("拼多多", text(hall.tabs.getTabAt(0).getCustomView().findViewById(R.id.category_index)));
        assertEquals("京东", text(hall.tabs.getTabAt(1).getCustomView().findViewById(R.id.category_index)));
        // Category 1 lists both category-1 tasks, including the user's own, but not the category-2
        // task.
        assertTrue(listed(page(hall, 0), other.id) && listed(page(hall, 0), mine.id) && !listed(page(hall, 0), jd.id));
        assertTrue(listed(page(hall, 1), jd.id) && !listed(page(hall, 1), other.id));
        // One claim under review, shown as the count above a label.
        assertEquals("1个\n待审核", text(hall.tv_task_review));
        CycleViewPager banner = (CycleViewPager) hall.getChildFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        // The test expects 3 + 2 pages: the banners plus two extra pages of the cycling pager.
        assertEquals(3 + 2, banner.getViewPager().getAdapter().getCount());
        // A task of the list opens its detail.
        RecyclerView list = ((CutDownListFragment) hall.fragmentList.get(0)).mRvNews;
        // Looks up the other user's task by id, since its row position is not fixed.
        int row = page(hall, 0).indexOf(page(hall, 0).stream().filter(t -> t.getId() == other.id).findFirst().get());
        // row lays the list out first so that the view holder exists.
        row(list, row).performClick();
        Intent detail = started(home);
        assertEquals(CutDownDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the task id as the taskId extra.
        assertEquals(other.id, detail.getIntExtra("taskId", -1));

        // Releasing starts with the category.
        click(hall.task_btn);
        // task_btn shows a category popup; its dfbx1 item is the first category.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.dfbx1));
        Intent release = started(home);
        assertEquals(ReleaseTaskActivity.class.getName(), release.getComponent().getClassName());
        // cat_id is passed as a string; the first popup item gives 1.
        assertEquals("1", release.getStringExtra("cat_id"));
        assertTrue(!popup.isShowing());
        // Choosing the second category by name through the listener gives cat_id 2.
        hall.cateSelectListener.onItemSelected("京东");
        assertEquals("2", started(home).getStringExtra("cat_id"));
    }

    @Test
    public void aPageOfTasksThatFailedIsAskedForAgain() {
        login(user(0, 0));
        release(user(0, 0), 1, "帮我砍一刀 page", 5);
        release(user(0, 0), 2, "京东助力 page", 5);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CutDownFragment hall = new CutDownFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        // The first pages of both categories must load before the failure is injected.
        Wait.until(() -> hall.mContentVp.getAdapter() != null && !page(hall, 0).isEmpty() && !page(hall, 1).isEmpty());

        List<String> pages = new CopyOnWriteArrayList<>();
        // Replaces task_list with a handler that records the requested page and fails every call.
        Backend.on("task_list", req -> {
            pages.add(req.get("page"));
            throw new IOException("服务器维护中");
        });
        try {
            for (int i = 0; i < 2; i++) {
                // Each pass starts one load-more and waits until the layout has left the loading
                // state.
                hall.mRefreshLayout.beginLoadingMore();
                Wait.until(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the footer hides
                    return !hall.mRefreshLayout.isLoadingMore();
                });
            }
        } finally {
            // Restores the normal bargain endpoints even when the loop throws.
            BargainEndpoints.register();
        }
        // Both attempts ask for page 2: a failed page is not counted as loaded, so the next
        // attempt repeats it.
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
