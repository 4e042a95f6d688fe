/*
 * Covers the two-step release of a bargain task and the scroll picker it uses. Step one loads
 * price and validity options from the server into pop-up pickers, checks the order count and hands
 * a TaskParam to step two; step two checks the task word and, by the server's reply, releases the
 * task, offers to take one instead, or asks for beans. The helpers open a picker by clicking its
 * row until a new popup appears, since the options arrive asynchronously, and drive
 * PickerScrollView with synthetic touch events. ask calls TaskApi directly and is reused by
 * MyTasksTest.
 */
package com.calnenia.taobu.bargain.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.GetConfigReq;
import com.calnenia.taobu.bargain.model.TaskParam;
import com.calnenia.taobu.bargain.view.pop.PickerScrollView;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.mine.view.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BargainEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTaskTest extends BargainTestBase {

    /** Opens the picker of a row (once the options are in) and confirms what it shows. */
    private static void pick(ReleaseTaskActivity release, int row) {
        click(open(release, row).getContentView().findViewById(R.id.confirm));
    }

    /** Opens the picker of a row, once the options are in. */
    private static PopupWindow open(ReleaseTaskActivity release, int row) {
        // Kept so the wait can tell a newly opened popup from one left by an earlier pick.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Wait.until(() -> {
            // The click is repeated inside the wait because the row opens nothing until the
            // options have loaded; the first click that opens a popup ends the loop.
            release.findViewById(row).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags a picker by dy pixels and lets it settle. */
    private static void swipe(View picker, float dy) {
        // Down, move by dy and up at one timestamp make a drag that the picker handles as a
        // scroll.
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
        // A fixed 300 ms of wall-clock time, polled through Wait.until instead of a plain sleep.
        long settled = System.currentTimeMillis() + 300;
        Wait.until(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void stepOneTakesTheOptionsOfTheServerAndRefusesFewerThanThreeOrders() {
        login(user(0, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseTaskActivity.class).putExtra("cat_id", "1");
        ReleaseTaskActivity release = Robolectric.buildActivity(ReleaseTaskActivity.class, intent).setup().get();
        // Confirming each picker as it opens takes its first option: 1 bean per order and 6 hours.
        pick(release, R.id.layout_price);
        pick(release, R.id.layout_valid_time);
        assertEquals("1糖豆/单", text(release.tv_tbNum));
        assertEquals("6小时", text(release.tv_valid_time));

        release.ed_peoperNum.setText("2");
        click(release.mybutton);
        // 2 is refused and 3 is accepted below, so the lowest count that passes is 3.
        assertEquals("最小任务单数必须大于3", ShadowToast.getTextOfLatestToast());
        assertNull(started(release));

        release.ed_peoperNum.setText("3");
        click(release.mybutton);
        Intent next = started(release);
        assertEquals(ReleaseTask2Activity.class.getName(), next.getComponent().getClassName());
        TaskParam param = (TaskParam) next.getSerializableExtra("taskParam");
        // One joined string checks category, type, count, price, expiry hours and expiry text
        // together.
        assertEquals("1|1|3|1|6|6小时", param.getCat_id() + "|" + param.getType() + "|" + param.getSum_num() + "|"
                + param.getOnce_gold() + "|" + param.getExpire_time() + "|" + param.getExpire_desc());
    }

    @Test
    public void stepOneSendsThePriceItShowsAndRefusesACountPastTheRange() {
        login(user(0, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseTaskActivity.class).putExtra("cat_id", "1");
        ReleaseTaskActivity release = Robolectric.buildActivity(ReleaseTaskActivity.class, intent).setup().get();
        pick(release, R.id.layout_price);
        pick(release, R.id.layout_valid_time);
        // Scrolled to the next price, then closed by a touch outside.
        PopupWindow prices = open(release, R.id.layout_price);
        // Dragging up 20 px scrolls toward the next price, but the popup is closed without its
        // confirm, so the shown and sent price both stay at 1.
        swipe(prices.getContentView().findViewById(R.id.pickerShow), -20);
        prices.dismiss();

        // A count beyond the int range is refused with the parameter toast and no next screen.
        release.ed_peoperNum.setText("99999999999");
        click(release.mybutton);
        assertEquals("参数异常，请重新提交", ShadowToast.getTextOfLatestToast());
        assertNull(started(release));

        release.ed_peoperNum.setText("3");
        click(release.mybutton);
        TaskParam param = (TaskParam) started(release).getSerializableExtra("taskParam");
        assertEquals("1糖豆/单", text(release.tv_tbNum));
        assertEquals("1", param.getOnce_gold());
    }

    @Test
    public void thePickerDrawsBeforeItHasItemsAndSelectsByName() {
        // Measured, laid out at 320 by 160 and drawn before setData, to show that drawing with no
        // items does not fail.
        PickerScrollView picker = new PickerScrollView(RuntimeEnvironment.getApplication());
        picker.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 320, 160);
        picker.draw(new Canvas(Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888)));

        // Type 2 of getTaskAddConfig is the list of validity options.
        List<GetConfigReq> times = (List<GetConfigReq>) ask((api, l) -> api.getTaskAddConfig(2, l, "1"));
        picker.setData(times);
        // Selects by title; a 1 px swipe releases without reaching another item, so the listener
        // reports the selected title exactly once.
        picker.setSelected("24小时");
        List<String> picked = new ArrayList<>();
        picker.setOnSelectListener(item -> picked.add(item.getTitle()));
        swipe(picker, 1);
        assertEquals(Arrays.asList("24小时"), picked);
    }

    /** What a TaskApi call answers, by tag. */
    static Object ask(java.util.function.BiConsumer<TaskApi, Logger> call) {
        // A concurrent map lets the callback store the answer while the test polls for it.
        Map<String, Object> answers = new ConcurrentHashMap<>();
        call.accept(TaskApi.getInstance(RuntimeEnvironment.getApplication()), new Logger() {
            // debugWithTag keeps the data object, debug its string form and Error the word
            // "error", so a failed call also ends the wait.
            public void debugWithTag(Object data, String tag) { answers.put("ok", data); }
            public void debug(Object data) { answers.put("ok", "" + data); }
            public void Error(Object... args) { answers.put("ok", "error"); }
        });
        Wait.until(() -> answers.containsKey("ok"));
        return answers.get("ok");
    }

    @Test
    public void stepTwoReleasesOrAsksForReleasesOrBeansByTheServersReply() {
        Store.User me = login(user(0, 0));
        ask((api, l) -> api.getTaskCate(l, "00")); // the hall has cached the categories
        // Built by hand as step one would hand it over: 3 orders at 2 beans each, valid 24 hours.
        TaskParam param = new TaskParam();
        param.setCat_id("1");
        param.setType("1");
        param.setTitle("拼夕夕砍价任务");
        param.setSum_num("3");
        param.setOnce_gold("2");
        param.setExpire_time("24");
        param.setExpire_desc("24小时");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseTask2Activity.class).putExtra("taskParam", param);
        ReleaseTask2Activity release = Robolectric.buildActivity(ReleaseTask2Activity.class, intent).setup().get();
        click(release.button_commit);
        assertEquals("请输入完整任务口令", ShadowToast.getTextOfLatestToast());
        // The word has an address followed by text; the released task stores only the address, as
        // the last assert shows.
        release.word.setText("https://mobile.example/bargain?id=release2 快来帮我砍一刀");

        // No releases left (3), as for a VIP whose time has passed: take a task instead.
        me.isVip = 1;
        me.vipTime = "2020-01-01 00:00:00";
        click(release.button_commit);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog times = ShadowDialog.getLatestDialog();
        assertEquals("可发布次数：0", text(times.findViewById(R.id.tasklist_times_view)));
        click(times.findViewById(R.id.confirm_button));
        Intent take = started(release);
        assertEquals(CutDownDetailActivity.class.getName(), take.getComponent().getClassName());
        assertEquals(-2, take.getIntExtra("taskId", 0));

        // A release but too few beans (2): buy beans.
        me.extraTimes = 1;
        click(release.button_commit);
        Wait.until(() -> ShadowDialog.getLatestDialog() != times);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("需要支付糖豆：6糖豆", text(pay.findViewById(R.id.need_pay)));
        assertEquals("您还需要再获得6糖豆", text(pay.findViewById(R.id.gap_pay)));
        click(pay.findViewById(R.id.gold_layout));
        assertEquals(PayActivity.class.getName(), started(release).getComponent().getClassName());

        // Enough of both (0): released, on to my tasks.
        me.bean = 10;
        click(release.button_commit);
        Wait.until(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
        assertEquals(MyTaskMainActivity.class.getName(), started(release).getComponent().getClassName());
        assertEquals(4, me.bean);
        assertEquals(0, me.extraTimes);
        // The newest task is the last one in the store's list.
        BargainEndpoints.Task task = BargainEndpoints.tasks.get(BargainEndpoints.tasks.size() - 1);
        assertEquals(me.id, task.userId);
        assertEquals("https://mobile.example/bargain?id=release2", task.url);
    }
}
