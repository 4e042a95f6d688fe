/*
 * Drives the publisher's side of a bargain task: the list of my tasks, the takers of one task
 * split into tabs by claim status, and the review screen that passes or rejects a submission.
 * Tests seed the stub store with a publisher, a task and claims in chosen statuses, then build
 * each next activity from the intent the previous one started, following the real flow. Results
 * come back as result codes (200 for a pass, 400 for a rejection), and a 200 into the takers'
 * fragment reloads it from its first page. The 10 and 11 counts show a page holds ten rows.
 */
package com.calnenia.taobu.bargain.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BargainEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MyTasksTest extends BargainTestBase {

    @Test
    public void myTasksLeadToTheTakersOfOneByStatusAndToTheReviewOfASubmission() {
        Store.User me = login(user(0, 0));
        BargainEndpoints.Task task = release(me, 1, "我的任务 mytasks", 4);
        Store.User done = user(0, 0);
        // Status 2 is a submission waiting for review; the other taker's status 1 has only
        // claimed, so the task shows one pending review.
        BargainEndpoints.Claim submitted = claim(task, done, 2);
        claim(task, user(0, 0), 1);

        MyTaskMainActivity mine = Robolectric.buildActivity(MyTaskMainActivity.class).setup().get();
        Wait.until(() -> !mine.taskAdapter.getData().isEmpty());
        TaskModel shown = mine.taskAdapter.getData().get(0);
        assertEquals(task.id, shown.getId());
        // Only the status-2 claim counts as not reviewed, so this is 1 though two users claimed.
        assertEquals(1, shown.getCount().getNot_review_num());
        assertTrue(text(row(mine.mRvNews, 0).findViewById(R.id.tv_desc)).contains("待审核1"));
        click(row(mine.mRvNews, 0).findViewById(R.id.tvSeeMore));
        Intent orders = started(mine);
        assertEquals(MyTaskOrderActivity.class.getName(), orders.getComponent().getClassName());

        // The first tab holds the submissions in review (status 2), each with its review button.
        MyTaskOrderActivity takers = Robolectric.buildActivity(MyTaskOrderActivity.class, orders).setup().get();
        // Tab 0 lists the in-review claims, so it holds only the claim of done.
        MyTaskOrderListFragment inReview = (MyTaskOrderListFragment) takers.fragments.get(0);
        Wait.until(() -> !inReview.taskAdapter.getData().isEmpty());
        assertEquals(1, inReview.taskAdapter.getData().size());
        View row = row(inReview.mRvNews, 0);
        assertEquals(done.nickName, text(row.findViewById(R.id.tv_title)));
        click(row.findViewById(R.id.btnReview));
        ShadowActivity.IntentForResult review = shadowOf(takers).getNextStartedActivityForResult();
        assertEquals(ReviewActivity.class.getName(), review.intent.getComponent().getClassName());
        // "详情" leads to the task itself.
        takers.onRightClick();
        assertEquals(task.id, started(takers).getIntExtra("taskId", -1));

        ReviewActivity reviewing = Robolectric.buildActivity(ReviewActivity.class, review.intent).setup().get();
        assertEquals(done.nickName, text(reviewing.nick_name));
        // Passing moves the claim to status 3, adds beans and an extra release to the taker and
        // counts one completion on the task; the asserts check the store's values after one pass
        // from zero.
        click(reviewing.findViewById(R.id.commit));
        Wait.until(reviewing::isFinishing);
        assertEquals(200, shadowOf(reviewing).getResultCode());
        assertEquals(3, submitted.status);
        assertEquals(2, done.bean);
        assertEquals(1, done.extraTimes);
        assertEquals(1, task.completeNum);
    }

    @Test
    public void aReviewReloadsTheTakersFromTheFirstPageAndARecreatedTabKeepsItsTask() {
        Store.User me = login(user(0, 0));
        BargainEndpoints.Task task = release(me, 1, "我的任务 pages", 12);
        // Eleven submissions are one more than a page, so the first load shows 10 and loading more
        // adds the last.
        for (int i = 0; i < 11; i++) claim(task, user(0, 0), 2);
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), MyTaskOrderActivity.class)
                .putExtra("taskmodel", new Gson().fromJson("{\"id\":" + task.id + "}", TaskModel.class));
        ActivityController<MyTaskOrderActivity> takers = Robolectric.buildActivity(MyTaskOrderActivity.class, orders).setup();
        MyTaskOrderListFragment inReview = (MyTaskOrderListFragment) takers.get().fragments.get(0);
        Wait.until(() -> inReview.taskAdapter.getData().size() == 10);
        // Called with null in place of the refresh layout, as the fragment's own callback.
        inReview.onBGARefreshLayoutBeginLoadingMore(null);
        Wait.until(() -> inReview.taskAdapter.getData().size() == 11);
        // Request 100 with result 200 is what a finished review returns; the fragment then reloads
        // page one, so the list drops from 11 back to 10.
        inReview.onActivityResult(100, 200, null); // a review done
        // Waits for any change first, so the size assert checks the reloaded list instead of
        // racing the request.
        Wait.until(() -> inReview.taskAdapter.getData().size() != 11);
        assertEquals(10, inReview.taskAdapter.getData().size());

        // Turned, the screen shows the tab the system made again.
        takers.recreate();
        // After recreate the tab is a new instance, found by the tag FragmentPagerAdapter gives
        // its pages: "android:switcher:", the pager id and the position.
        MyTaskOrderListFragment again = (MyTaskOrderListFragment) takers.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        Wait.until(() -> again.taskAdapter.getData().size() == 10);
        // The activity's refresh callbacks reach the shown tab: loading more brings 11 rows,
        // pulling down brings back the first page of 10.
        takers.get().onBGARefreshLayoutBeginLoadingMore(null); // the pager's list reaches this tab
        Wait.until(() -> again.taskAdapter.getData().size() == 11);
        takers.get().onBGARefreshLayoutBeginRefreshing(null); // pulled down
        Wait.until(() -> again.taskAdapter.getData().size() == 10);
    }

    @Test
    public void aSubmissionNotPassedNeedsItsReason() {
        Store.User me = login(user(0, 0));
        BargainEndpoints.Task task = release(me, 1, "我的任务 reject", 3);
        Store.User taker = user(0, 0);
        BargainEndpoints.Claim submitted = claim(task, taker, 2);
        // Asks the api for the first ten in-review takers (status "2") of this task to get the
        // TaskModel that the tab would hand to ReviewActivity.
        TaskModel model = ((java.util.List<TaskModel>) ReleaseTaskTest.ask((api, l) ->
                api.getTaskUsers("1", "10", "" + task.id, "2", l, ""))).get(0);

        ReviewActivity reviewing = Robolectric.buildActivity(ReviewActivity.class,
                new Intent().putExtra("taskModel", model)).setup().get();
        // addUser starts the rejection screen with msgtype 2 and the taker's id.
        click(reviewing.findViewById(R.id.addUser));
        ShadowActivity.IntentForResult reject = shadowOf(reviewing).getNextStartedActivityForResult();
        assertEquals(2, reject.intent.getIntExtra("msgtype", 0));
        assertEquals(taker.id, reject.intent.getIntExtra("get_task_id", 0));

        CommitMsgActivity reason = Robolectric.buildActivity(CommitMsgActivity.class, reject.intent).setup().get();
        // With no reason typed the commit is refused and the claim keeps status 2.
        click(reason.findViewById(R.id.btn_commit));
        assertEquals(2, submitted.status);
        ((android.widget.EditText) reason.findViewById(R.id.et_msg)).setText("截图不是助力成功的页面");
        click(reason.findViewById(R.id.btn_commit));
        Wait.until(reason::isFinishing);
        // A rejection ends with result 400, status 4, the typed remark stored and the task's free
        // places back to all 3.
        assertEquals(400, shadowOf(reason).getResultCode());
        assertEquals(4, submitted.status);
        assertEquals("截图不是助力成功的页面", submitted.reviewRemark);
        assertEquals(3, task.surplusNum); // the place is free again

        // When the rejection screen answers 400, the review screen finishes itself with 200, so
        // the takers' list behind it reloads as well.
        shadowOf(reviewing).receiveResult(reject.intent, 400, null);
        assertEquals(200, shadowOf(reviewing).getResultCode());
        assertTrue(reviewing.isFinishing());
    }
}
