/*
 * Checks the taker's list of claimed tasks: tabs by claim status, the reason and appeal of a claim
 * that failed review, paging by twenty rows, asking a failed page again, and a reload from the
 * first page after an appeal. Claims are seeded straight into the stub store, and each tab's
 * fragment is read from the activity's fragments list.
 */
package com.calnenia.taobu.bargain.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubs.backend.Backend;
import stubs.backend.BargainEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TakeOrdersTest extends BargainTestBase {

    @Test
    public void myTakenTasksByStatusLeadToTheReasonOfAFailedOneAndItsAppeal() {
        Store.User me = login(user(0, 0));
        BargainEndpoints.Task failedTask = release(user(0, 0), 1, "未通过 take", 3);
        // Status 4 is the not-passed state that carries a remark; the other claim's status 2 is in
        // review.
        BargainEndpoints.Claim failed = claim(failedTask, me, 4);
        failed.reviewRemark = "截图不完整";
        BargainEndpoints.Task reviewedTask = release(user(0, 0), 1, "审核中 take", 3);
        claim(reviewedTask, me, 2);

        ActivityController<TakeOrdersActivity> shown = Robolectric.buildActivity(TakeOrdersActivity.class).setup();
        TakeOrderListFragment all = (TakeOrderListFragment) shown.get().fragments.get(0);
        // Tab 0 lists every claim, the in-review one first.
        Wait.until(() -> all.tasks.size() == 2);
        assertEquals(reviewedTask.id, all.tasks.get(0).getTask_id());
        assertEquals("审核中", all.tasks.get(0).getStatus_text());
        // Tab 3 holds only not-passed claims; after recreate the rebuilt tab at that index still
        // loads only them, so it shows one.
        shown.get().viewPager.setCurrentItem(3); // 未通过
        shown.recreate(); // turned: the tab the system makes again keeps its type
        TakeOrdersActivity taken = shown.get();
        TakeOrderListFragment notPassed = (TakeOrderListFragment) taken.fragments.get(3);
        Wait.until(() -> notPassed.tasks.size() == 1);
        assertEquals(failedTask.id, notPassed.tasks.get(0).getTask_id());

        View row = row(notPassed.mRvNews, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_gallery).getVisibility());
        // The gallery button of a failed row opens the reason screen for a result, while a tap on
        // the row itself opens the task detail.
        click(row.findViewById(R.id.tv_gallery));
        ShadowActivity.IntentForResult why = shadowOf(taken).getNextStartedActivityForResult();
        assertEquals(TaskFailActivity.class.getName(), why.intent.getComponent().getClassName());
        row.performClick();
        Intent detail = shadowOf(taken).getNextStartedActivity();
        assertEquals(failedTask.id, detail.getIntExtra("taskId", -1));

        TaskFailActivity fail = Robolectric.buildActivity(TaskFailActivity.class, why.intent).setup().get();
        assertEquals("截图不完整", text(fail.tv_why));
        ViewGroup bar = fail.navigationView;
        // Confirming the appeal ends with result 200, the claim at status 5 and the appeal reason
        // stored.
        click(bar.getChildAt(bar.getChildCount() - 1)); // 申诉
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(fail::isFinishing);
        assertEquals(200, shadowOf(fail).getResultCode());
        assertEquals(5, failed.status);
        assertEquals("申请申诉", failed.complainReason);
    }

    @Test
    public void aFailedPageIsAskedAgainAndAnAppealReloadsFromTheFirstPage() {
        Store.User me = login(user(0, 0));
        // 21 claims are one more than a page of 20.
        for (int i = 0; i < 21; i++) claim(release(user(0, 0), 1, "分页 take " + i, 3), me, 2);
        TakeOrdersActivity taken = Robolectric.buildActivity(TakeOrdersActivity.class).setup().get();
        TakeOrderListFragment all = (TakeOrderListFragment) taken.fragments.get(0);
        Wait.until(() -> all.tasks.size() == 20);

        // While this handler throws, asking for the next page fails.
        Backend.on("user_get_task", req -> { throw new IllegalStateException("down"); });
        taken.mRefreshLayout.beginLoadingMore();
        Wait.until(() -> {
            // Looper time is advanced on every poll so the delayed hide can run and isLoadingMore
            // turns false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the footer hides after 300 ms
            return !taken.mRefreshLayout.isLoadingMore();
        });
        // With the normal handlers back, loading more asks for the failed page again and brings
        // the 21st claim.
        BargainEndpoints.register();
        taken.mRefreshLayout.beginLoadingMore();
        Wait.until(() -> all.tasks.size() == 21);

        // Result 200 makes the tab reload page one, so the list drops back to 20.
        all.onActivityResult(100, 200, null); // back from an appeal
        Wait.until(() -> all.tasks.size() != 21);
        assertEquals(20, all.tasks.size());
    }
}
