/*
 * Robolectric tests of how CutDownDetailActivity's bottom bar and the hall's paging follow the
 * backend's data. The first test runs a table of task and claim statuses, opening a fresh detail
 * screen for each row and comparing the bar's text and colour. It then moves a claim back past
 * BargainEndpoints.CLAIM_MILLIS to reach the timed-out state and a new claim. The second test
 * fills one category with 20 tasks and checks paging, the end of the list and pull-to-refresh.
 */
package com.calnenia.taobu.bargain.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnenia.taobu.Wait;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubs.backend.BargainEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class BargainRulesTest extends BargainTestBase {

    /**
     * The two background colours of apply_task that the bar is compared against.
     */
    private static final int ACTIVE = 0xFFFF5B45, GREY = 0xFF999999;

    private static String bar(CutDownDetailActivity detail) {
        int colour = ((ColorDrawable) detail.apply_task.getBackground()).getColor();
        // Yields text/active, text/grey or the raw colour value, so a failure shows what was
        // drawn.
        return text(detail.tv_commit) + (colour == ACTIVE ? "/active" : colour == GREY ? "/grey" : "/" + colour);
    }

    @Test
    public void theBottomBarFollowsTheTasksAndTheUsersStatus() {
        Store.User me = login(user(0, 0));
        // Each row holds the task status, the user's claim status and the expected bar, e.g. task
        // 1 with claim 3 gives the finished text on grey.
        String[][] cases = {
                {"1", "2", "审核中/active"}, {"1", "3", "已完成/grey"}, {"1", "4", "审核未通过/grey"},
                {"1", "5", "审核未通过(申诉中)/grey"}, {"2", "1", "已结束/grey"}, {"3", "1", "违规关闭/grey"}};
        for (String[] c : cases) {
            // A fresh task for each row keeps the claims apart; the word starts with http, so
            // release also uses it as the task's url.
            BargainEndpoints.Task task = release(user(0, 0), 1, "https://mobile.example/rules", 3);
            claim(task, me, Integer.parseInt(c[1]));
            // The task status is set after the claim, so the claim sees the task in its default
            // state.
            task.status = Integer.parseInt(c[0]);
            CutDownDetailActivity detail = CutDownDetailTest.open(task.id);
            // The message names the row when it fails.
            assertEquals(c[0] + "," + c[1], c[2], bar(detail));
            assertEquals(View.VISIBLE, detail.share_wx.getVisibility());
        }

        // A claim not submitted in time times out; submitting then claims it again.
        BargainEndpoints.Task task = release(user(0, 0), 1, "超时 rules", 3);
        // Moves the claim's time back by the claim window plus one second, so the screen finds it
        // timed out.
        claim(task, me, 1).claimedAt -= BargainEndpoints.CLAIM_MILLIS + 1000;
        CutDownDetailActivity detail = CutDownDetailTest.open(task.id);
        assertEquals("请重新接单(已超时)/active", bar(detail));
        // The claim lowered surplusNum from 3 to 2; it is back at 3 once the detail has loaded, so
        // the timed-out claim no longer holds its slot.
        assertEquals(3, task.surplusNum);
        click(detail.apply_task);
        // The tap claims again: the bar turns to submit and one slot is taken, 3 to 2.
        Wait.until(() -> text(detail.tv_commit).equals("提交验证") && task.surplusNum == 2);
    }

    /** Whether the hall still shows its loading-more footer (hidden 300 ms after the page came). */
    private static boolean loading(CutDownFragment hall) {
        // 400 ms of looper time covers the footer's 300 ms hide delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return hall.mRefreshLayout.isLoadingMore();
    }

    @Test
    public void theHallPagesACategoryAndPullingRefreshesIt() {
        // Twenty tasks, all in category 2, the hall's second tab.
        for (int i = 0; i < 20; i++) release(user(0, 0), 2, "京东 paging " + i, 3);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CutDownFragment hall = new CutDownFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        Wait.until(() -> hall.fragmentList.size() == 2);
        CutDownListFragment jd = (CutDownListFragment) hall.fragmentList.get(1);
        // The first page holds 18 of the 20.
        Wait.until(() -> jd.taskAdapter.getData().size() == 18);
        hall.mContentVp.setCurrentItem(1);

        hall.mRefreshLayout.beginLoadingMore();
        // The next page brings the last two.
        Wait.until(() -> jd.taskAdapter.getData().size() == 20 && !loading(hall));
        hall.mRefreshLayout.beginLoadingMore(); // an empty page: the end
        Wait.until(() -> !loading(hall));
        assertEquals(20, jd.taskAdapter.getData().size());
        // Past the end, the fragment declines further loading by returning false.
        assertFalse(jd.onBGARefreshLayoutBeginLoadingMore(hall.mRefreshLayout));

        hall.mRefreshLayout.beginRefreshing();
        // A refresh reloads from the first page, back to 18, and the layout returns to IDLE.
        Wait.until(() -> jd.taskAdapter.getData().size() == 18
                && hall.mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
    }
}
