package com.calnenia.taobu.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.mine.view.SetBindPhoneActivity;
import com.calnenia.taobu.mine.view.WithdrawDetailActivity;
import com.calnenia.taobu.wallet.LoginService;
import com.calnenia.taobu.wxapi.WXEntryActivity;
import com.fendasz.moku.planet.helper.MokuTaskActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.Backend;
import stubs.backend.Store;
import stubs.backend.TaskEndpoints;
import stubs.backend.WalletEndpoints;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * Static, so it keeps counting across test methods (JUnit makes a new instance per method) and
     * every login gets a distinct WeChat id: the first is "wx_task_1", the next "wx_task_2".
     */
    private static int logins;
    /**
     * Set by login(). signedDaysAgo() and the balance assertions read it, so both need a login
     * first; otherwise they hit null.
     */
    private Store.User user;
    private AppCompatActivity host;
    private TaskFragment fragment;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.forTests();
    }

    @Before
    public void noWeChatApp() throws Exception {
        // As on a phone: starting an app that is not installed fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Wait.clicksEnabled();
    }

    /** A user of the stand-in, stored in the app as the logged-in one. */
    private Store.User login(String phone, int bean) {
        // An empty phone, as in the bind-phone test, gives a user with no bound phone. The bean
        // balance is set after creation so each test starts from a known amount.
        user = Backend.store.addUser(phone, "", "wx_task_" + (++logins), "测试用户");
        user.bean = bean;
        Wait.stored(user);
        return user;
    }

    /**
     * Counts back from today, so 0 means today and 1 yesterday. The TreeSet sorts the dates and
     * drops repeats. put replaces the user's whole set, so a second call discards the first rather
     * than adding to it.
     */
    private void signedDaysAgo(int... days) {
        TreeSet<LocalDate> signed = new TreeSet<>();
        for (int d : days) signed.add(LocalDate.now().minusDays(d));
        TaskEndpoints.signedDays.put(user.id, signed);
    }

    /** Opens the tab and waits for the sign-in strip and the share counters. */
    private void open() {
        // setup() takes the activity through create, start and resume. commitNow() then attaches
        // the fragment synchronously, so its views exist before the wait below polls them.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new TaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The share title holds a "/" only once the counts are in, as in "(0/3)", so this waits
        // for both the sign-in request and the share request to answer.
        Wait.until(() -> fragment.tv_get_td.length() > 0 && fragment.title_wx_friends.getText().toString().contains("/"));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private void click(View view) {
        // Advancing the main looper's clock also runs any queued main-thread work before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the binding's debounce
        view.performClick();
    }

    private Intent started() {
        // Consumes the intent and returns null when nothing was started. The tests use
        // peekNextStartedActivity to wait without consuming.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * With checkActivities(true) in force, intents to com.tencent.mm resolve only after this
     * component is registered; otherwise starting WeChat fails as it does when the app is absent.
     */
    private void installWeChat() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
    }

    /** WeChat's answer to the share, as it reaches the app. */
    private void weChatAnswers(int errCode) {
        // errCode 0 is the WeChat SDK's success code. The entry activity is only built, not set
        // up; just its onResp callback is used.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
    }

    private static int pixel(Button day) {
        // The cast throws ClassCastException if the button's background is not a bitmap. Pixel
        // (1,1) sits inside the drawn colour rather than on an edge.
        assertNull(day.getBackgroundTintList()); // no theme tint covers the day's own background
        return ((BitmapDrawable) day.getBackground()).getBitmap().getPixel(1, 1);
    }

    /**
     * Signed 1, 2 and 4 days ago: day 3 breaks the run, so the streak ending yesterday is 2. That
     * gives "已连续签到2天", the first two buttons highlighted (white text on 0xFFFF5B45) and the rest
     * pale (#666666 on 0xFFFFF1EE). Today is not signed, so the sign button is shown with today's
     * offer of 30.
     */
    @Test
    public void stripMarksTheDaysSignedInARowAndOffersTodaysBeans() {
        login("13800000001", 0);
        signedDaysAgo(1, 2, 4);
        open();

        assertEquals("今日签到得 30糖豆", text(fragment.tv_get_td));
        ForegroundColorSpan[] colours = ((Spanned) fragment.tv_get_td.getText())
                .getSpans(0, fragment.tv_get_td.length(), ForegroundColorSpan.class);
        // Only the last colour span in the offer text is checked.
        assertEquals(0xFFF96B6B, colours[colours.length - 1].getForegroundColor());
        assertEquals("已连续签到2天", text(fragment.tv_lianxu_time));
        assertEquals(View.VISIBLE, fragment.BtnToSign.getVisibility());
        for (int i = 0; i < 7; i++) {
            assertEquals("+" + TaskEndpoints.SIGN_BEANS[i], text(fragment.signButtons[i]));
            assertEquals(i < 2 ? Color.WHITE : Color.parseColor("#666666"), fragment.signButtons[i].getCurrentTextColor());
            assertEquals(i < 2 ? 0xFFFF5B45 : 0xFFFFF1EE, pixel(fragment.signButtons[i]));
        }
    }

    @Test
    public void aFullWeekOfSignsLeavesNoDayHighlighted() {
        login("13800000002", 0);
        signedDaysAgo(0, 1, 2, 3, 4, 5, 6);
        open();

        assertEquals("明日签到得 10糖豆", text(fragment.tv_get_td));
        assertEquals("已连续签到7天", text(fragment.tv_lianxu_time));
        for (Button day : fragment.signButtons) assertEquals(0xFFFFF1EE, pixel(day));
    }

    @Test
    public void aNewSignInPulseEndsTheOneBefore() {
        login("13800000012", 0);
        open();
        // The first AnimatorSet is kept so that, after the second start, the test can show it was
        // stopped while the new one runs.
        fragment.startSignAnimation(); // as each refresh that offers the sign-in does
        AnimatorSet pulse = fragment.signAnimator;
        fragment.startSignAnimation();
        assertFalse(pulse.isStarted());
        assertTrue(fragment.signAnimator.isStarted());
    }

    @Test
    public void signingInShowsTheRewardUpdatesStripAndBalanceAndIsRefusedTheSecondTime() {
        login("13800000003", 5);
        open();
        click(fragment.BtnToSign);

        Wait.until(() -> fragment.BtnToSign.getVisibility() == View.GONE);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", text(reward.findViewById(R.id.title1)));
        assertEquals("+10", text(reward.findViewById(R.id.title_bean_show)));
        assertEquals("明日签到得 20糖豆", text(fragment.tv_get_td));
        assertEquals("已连续签到1天", text(fragment.tv_lianxu_time));
        click(reward.findViewById(R.id.use)); // on to the task wall
        // Peeking waits for the start without consuming it, so started() can still read the
        // intent.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MokuTaskActivity.class.getName(), started().getComponent().getClassName());

        // A second tap (a screen not yet refreshed) gets the server's refusal.
        click(fragment.BtnToSign);
        Wait.until(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, user.bean);
    }

    @Test
    public void aGroupShareGoesToWeChatWhoseAnswerBringsTheRewardAndTheCount() {
        login("13800000004", 0);
        installWeChat();
        open();
        assertEquals("分享到微信群(0/3)", text(fragment.title_wx_friends));
        click(fragment.share_wx);

        Wait.until(() -> fragment.shareDialog != null);
        Intent toWeChat = started();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        weChatAnswers(0);

        Wait.until(() -> text(fragment.title_wx_friends).equals("分享到微信群(1/3)") && fragment.all_beans.length() > 0);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("分享成功", text(reward.findViewById(R.id.title1)));
        assertEquals("+20", text(reward.findViewById(R.id.title_bean_show)));
        assertEquals("账户余额：20糖豆", text(fragment.all_beans));
        assertEquals("去完成", text(fragment.share_wx));
        Map<String, Object> logged = WalletEndpoints.beanLogs.get(user.id).get(0);
        assertEquals("分享奖励 +20", logged.get("title") + " " + logged.get("value"));
    }

    @Test
    public void withNoShareAdsATapAsksForThemOnce() {
        login("13800000011", 0);
        installWeChat();
        open();
        AtomicInteger asked = new AtomicInteger();
        // Replaces the shared get_ads handler with one that counts requests and answers with an
        // empty list.
        Backend.on("get_ads", req -> {
            asked.incrementAndGet();
            return Backend.ok("ok", new ArrayList<>());
        });
        try {
            click(fragment.share_wx);
            // Waits half a second of wall-clock time, so that a repeated request would have had
            // time to arrive, before checking that exactly one came.
            long end = System.currentTimeMillis() + 500;
            Wait.until(() -> System.currentTimeMillis() > end);
            assertEquals(1, asked.get());
        } finally {
            // The endpoint table is static and shared by every later test, so the real handler
            // must be put back even when the assertion fails.
            Backend.on("get_ads", TaskEndpoints::getAds);
        }
    }

    @Test
    public void withoutWeChatTheShareFailsAndNothingIsAsked() {
        login("13800000005", 0);
        open();
        click(fragment.share_friendsCr);

        Wait.until(() -> "分享失败，请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        weChatAnswers(0); // no share is waiting for an answer
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, user.bean);
    }

    @Test
    public void atTheDaysLimitAShareIsDoneAndFurtherSharesGetTheServersReason() {
        login("13800000006", 0);
        // Share counts are keyed user id, share kind and date. Kind 9 is the group share behind
        // title_wx_friends; kind 10 is the moments share behind title_wx_circle. Seeding kind 9 at
        // the limit shows 3/3 and "已完成" for that share only.
        TaskEndpoints.shares.put(user.id + ":9:" + LocalDate.now(), TaskEndpoints.SHARE_LIMIT);
        installWeChat();
        open();
        assertEquals("分享到微信群(3/3)", text(fragment.title_wx_friends));
        assertEquals("已完成", text(fragment.share_wx));
        assertEquals("去完成", text(fragment.share_friendsCr));

        // A share at the limit still opens the share and reaches WeChat. Only the server's answer
        // to the reward request refuses it, with a toast and no dialog.
        click(fragment.share_wx);
        Wait.until(() -> fragment.shareDialog != null);
        weChatAnswers(0);
        Wait.until(() -> "今日分享奖励已领完，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, user.bean);
    }

    @Test
    public void theBalanceAndTheBindPhoneRowFollowTheUsersData() {
        // An empty phone with 25000 beans. The bind row stays hidden until the user's data is
        // fetched, then shows because no phone is bound.
        login("", 25000);
        open();
        assertEquals(View.GONE, fragment.rel_bind_phone.getVisibility());
        LoginService.getInstance(host).updateUserInfo(); // the user's data arrives

        Wait.until(() -> fragment.all_beans.length() > 0);
        assertEquals("账户余额：25000糖豆", text(fragment.all_beans));
        // 25000 beans are shown as 2.5 yuan, i.e. 10000 beans per yuan by these numbers.
        assertEquals("2.5元", text(fragment.money_all));
        assertEquals(View.VISIBLE, fragment.rel_bind_phone.getVisibility());
        click(fragment.getView().findViewById(R.id.tv_task_go_bind_phone));
        assertEquals(SetBindPhoneActivity.class.getName(), started().getComponent().getClassName());

        // Binding a phone in the store and refreshing the user's data must hide the row again.
        user.phone = "13800000008";
        LoginService.getInstance(host).updateUserInfo();
        Wait.until(() -> fragment.rel_bind_phone.getVisibility() == View.GONE);
    }

    @Test
    public void theTaskWallAndItsSampleTasksOpen() {
        login("13800000009", 0);
        open();
        assertEquals(View.VISIBLE, fragment.rel_task1.getVisibility());
        assertEquals("注册领红包", text(fragment.task1_showName));
        assertEquals("+1", text(fragment.task1_showMoney));
        assertEquals("剩余36份 >", text(fragment.task1_surplusNum));
        assertEquals("试玩小游戏", text(fragment.task2_showName));

        click(fragment.getView().findViewById(R.id.btn_sign));
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MokuTaskActivity.class.getName(), started().getComponent().getClassName());

        // started() is read at once without waiting, so the task detail must be started
        // synchronously by the tap. The sample task's id travels as moku_task_id.
        click(fragment.rel_task2);
        Intent detail = started();
        assertEquals(1002, detail.getIntExtra("moku_task_id", 0));
    }

    @Test
    public void pullToRefreshReloadsAndViewMoreOpensTheWithdrawals() {
        login("13800000010", 0);
        open();
        assertEquals("已连续签到0天", text(fragment.tv_lianxu_time));
        // The store is changed after the first load, so the refreshed values below can only come
        // from the reload: streak 1, moments share 1/3 and balance 40.
        signedDaysAgo(1);
        user.bean = 40;
        TaskEndpoints.shares.put(user.id + ":10:" + LocalDate.now(), 1);

        fragment.mRefreshLayout.beginRefreshing();
        Wait.until(() -> text(fragment.tv_lianxu_time).equals("已连续签到1天")
                && text(fragment.title_wx_circle).equals("分享到朋友圈(1/3)") && fragment.all_beans.length() > 0);
        assertEquals("账户余额：40糖豆", text(fragment.all_beans));

        click(fragment.getView().findViewById(R.id.tv_view_more));
        assertEquals(WithdrawDetailActivity.class.getName(), started().getComponent().getClassName());
    }
}
