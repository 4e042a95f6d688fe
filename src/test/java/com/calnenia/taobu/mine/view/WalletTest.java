/*
 * Tests the wallet screens: buying VIP, the bean wallet and its log, buying beans with WeChat or
 * cash, withdrawing beans and cash, withdrawal records and shop income. Each test logs in a fresh
 * user through Mine.login, sets balances on that store user, and reads the WalletEndpoints maps to
 * see what the app's requests created. WeChat payment results come from payAnswer, which builds
 * WXPayEntryActivity and calls onResp with an error code. Appending "-old" to a user's token makes
 * the next request fail, which is how the retry paths are exercised.
 */
package com.calnenia.taobu.mine.view;

import static com.calnenia.taobu.mine.view.Mine.login;
import static com.calnenia.taobu.mine.view.Mine.started;
import static com.calnenia.taobu.mine.view.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.bargain.view.pop.VipPopup;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;
import stubs.backend.Store;
import stubs.backend.WalletEndpoints;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.forTests();
    }

    @Before
    public void clicks() throws Exception {
        Wait.clicksEnabled();
    }

    /**
     * Scans every order in WalletEndpoints.orders for this user's id and builds a new list on each
     * call, so repeated waits see current counts.
     */
    static List<WalletEndpoints.Order> ordersOf(Store.User user) {
        List<WalletEndpoints.Order> found = new ArrayList<>();
        for (WalletEndpoints.Order order : WalletEndpoints.orders.values()) {
            if (order.userId == user.id) found.add(order);
        }
        return found;
    }

    /**
     * In the WeChat SDK an errCode of 0 means paid and -2 means cancelled by the user; the tests
     * use both.
     */
    static WXPayEntryActivity payAnswer(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void payResultStaysUntilItsDialogIsClosed() {
        WXPayEntryActivity entry = payAnswer(-2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While its result dialog shows, the pay entry screen stays open; dismissing the dialog
        // finishes it.
        assertFalse(entry.isFinishing());
        dialog.dismiss();
        Wait.until(entry::isFinishing);
    }

    @Test
    public void vipIsBoughtOnlyWhenWeChatsPaidAnswerArrives() throws Exception {
        Store.User user = login();
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        assertEquals("立即开通享特权", text(vip, R.id.vip_remark));
        Wait.until(() -> vip.vipList != null);
        Wait.click(vip.findViewById(R.id.btn_up_vip));
        // VipPopup keeps its PopupWindow in a private field named popup, which is read by
        // reflection to reach the pay button.
        Field field = VipPopup.class.getDeclaredField("popup");
        field.setAccessible(true);
        View popup = ((PopupWindow) field.get(vip.vipPopup)).getContentView();
        Wait.click(popup.findViewById(R.id.vip_pop_pay));
        Wait.until(() -> ordersOf(user).size() == 1);
        WalletEndpoints.Order order = ordersOf(user).get(0);
        assertTrue(order.vip);
        // The purchase made without choosing a package is expected to be a VIP order of 90 days.
        assertEquals(90, order.days);

        // No WeChat app: the purchase stays unpaid, and a cancelled answer changes nothing.
        payAnswer(-2);
        assertFalse(Mine.sent(Constant.REC_PAY_OK));
        assertFalse(order.paid);
        assertEquals(0, user.isVip);

        // The backend marks the order paid first; only then does the success answer send
        // REC_PAY_OK and make the user a VIP.
        WalletEndpoints.paid(order.orderSn);
        payAnswer(0);
        assertTrue(Mine.sent(Constant.REC_PAY_OK));
        Wait.until(() -> Constant.getBaseInfo().getUsers().getIs_vip() == 1);
        // Pausing and resuming makes the screen redraw from the refreshed user info, with the
        // renew label and the expiry time.
        controller.pause().resume();
        assertEquals("立即续费", ((android.widget.Button) vip.findViewById(R.id.btn_up_vip)).getText().toString());
        assertEquals(user.vipTime, text(vip, R.id.vip_remark));
    }

    @Test
    public void beanWalletShowsTheBalanceAndPagesTheLog() throws Exception {
        Store.User user = login();
        user.bean = 25000;
        user.allBeans = 40000;
        // Inserting at index 0 puts the newest entry first, so the log runs from 签到13 down to 签到1;
        // pages hold 10, so load more adds the last 3 and refresh goes back to 10.
        for (int i = 1; i <= 13; i++) WalletEndpoints.beanLogs.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, entry(i));
        MoneyBaoActivity wallet = Robolectric.buildActivity(MoneyBaoActivity.class).setup().get();
        Wait.until(() -> wallet.beanLogs.size() == 10 && text(wallet, R.id.bean).equals("25000"));
        // 25000 beans are shown as about 2.5 yuan, that is 10000 beans per yuan.
        assertEquals("约2.5元", text(wallet, R.id.about_money));
        assertEquals("已累计收益糖豆  40000", text(wallet, R.id.all_beans));
        assertEquals("签到13", wallet.beanLogs.get(0).getTitle());

        wallet.mRefreshLayout.beginLoadingMore();
        Wait.until(() -> wallet.beanLogs.size() == 13);
        assertEquals("签到1", wallet.beanLogs.get(12).getTitle());
        wallet.mRefreshLayout.beginRefreshing();
        Wait.until(() -> wallet.beanLogs.size() == 10);

        Wait.click(wallet.findViewById(R.id.pay));
        assertEquals(PayActivity.class.getName(), started(wallet));
        Wait.click(wallet.findViewById(R.id.widthdraw));
        assertEquals(WithdrawDetailActivity.class.getName(), started(wallet));
    }

    @Test
    public void failedBeanLogPageIsAskedAgainAndTheClosedWalletStopsListening() throws Exception {
        Store.User user = login();
        for (int i = 1; i <= 13; i++) WalletEndpoints.beanLogs.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, entry(i));
        ActivityController<MoneyBaoActivity> controller = Robolectric.buildActivity(MoneyBaoActivity.class).setup();
        MoneyBaoActivity wallet = controller.get();
        Wait.until(() -> wallet.beanLogs.size() == 10);
        String token = user.token;
        // The store token no longer matches the app's, so the load-more request fails.
        user.token = token + "-old";
        wallet.mRefreshLayout.beginLoadingMore();
        Wait.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the footer hides after 300 ms
        // After the failure the footer has stopped loading; with the token restored, the next
        // load-more fetches the missing page, giving 13.
        assertFalse(wallet.mRefreshLayout.isLoadingMore());
        user.token = token;
        wallet.mRefreshLayout.beginLoadingMore();
        Wait.settle();
        assertEquals(13, wallet.beanLogs.size());

        controller.destroy();
        // Destroying the wallet must unregister its REC_PAY_OK receiver.
        assertFalse(Wait.listening(MoneyBaoActivity.MyReceiver.class, Constant.REC_PAY_OK));
    }

    /**
     * One bean log row in the shape WalletEndpoints.beanLogs holds: a title, a signed value, a
     * description and a fixed timestamp.
     */
    static java.util.Map<String, Object> entry(int i) {
        java.util.Map<String, Object> e = new java.util.LinkedHashMap<>();
        e.put("title", "签到" + i);
        e.put("value", "+" + i);
        e.put("desc", "第" + i + "天");
        e.put("created_at", "2024-01-01 08:00:00");
        return e;
    }

    static PayActivity payScreenWithPackage(int position) {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // Both the three recharge packages and the income data must arrive before the grid rows
        // can be clicked.
        Wait.until(() -> pay.mRechargeList.size() == 3 && pay.mIncome != null);
        RecyclerView grid = pay.findViewById(R.id.rv_news);
        Wait.until(() -> grid.getChildCount() == 3);
        // Grid position 1 is the 6-yuan package in these tests: 60000 beans plus a 6000 bonus,
        // 66000 in all.
        Wait.click(grid.getChildAt(position));
        return pay;
    }

    @Test
    public void beansBoughtByWeChatStayUnpaidWithoutWeChat() throws Exception {
        Store.User user = login();
        PayActivity pay = payScreenWithPackage(1);
        assertEquals("赠送6000.0糖豆,实际到账66000.0糖豆", text(pay, R.id.DouExtraNum));
        assertEquals("微信支付6元", text(pay, R.id.btn_pay));
        Wait.click(pay.findViewById(R.id.btn_pay));
        Wait.until(() -> ordersOf(user).size() == 1);
        Wait.until(() -> ordersOf(user).get(0).beans == 66000);
        // Without WeChat the order exists but is never paid, so the bean balance stays 0 and the
        // screen stays open.
        assertFalse(ordersOf(user).get(0).paid);
        assertEquals(0, user.bean);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void beansBoughtWithTheCashBalanceOnlyWhenItCoversThePrice() throws Exception {
        Store.User user = login();
        // 5.00 in cash is less than the 6-yuan price, so the dialog reports too little and
        // confirming it creates no order.
        user.cash = "5.00";
        PayActivity pay = payScreenWithPackage(1);
        Wait.click(pay.findViewById(R.id.pay_balance));
        assertEquals("淘步零钱支付6元", text(pay, R.id.btn_pay));
        Wait.click(pay.findViewById(R.id.btn_pay));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("可支付金额不足"));
        Wait.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ordersOf(user).isEmpty());

        user.cash = "10.00";
        pay = payScreenWithPackage(1);
        Wait.click(pay.findViewById(R.id.pay_balance));
        Wait.click(pay.findViewById(R.id.btn_pay));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您淘步账号零钱可用余额为10.00元\n是否确认支付？", shadowOf(dialog).getMessage().toString());
        Wait.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Wait.until(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Mine.sent(Constant.REC_PAY_OK));
        // The 6 yuan is taken from 10.00, leaving 4.00; the 66000 beans are credited and logged
        // first as "+66000".
        assertEquals("4.00", user.cash);
        assertEquals(66000, user.bean);
        assertEquals("+66000", WalletEndpoints.beanLogs.get(user.id).get(0).get("value"));
    }

    @Test
    public void beansAreWithdrawnWithANameAndShowInTheBeanRecords() throws Exception {
        Store.User user = login();
        user.bean = 60000;
        WithdrawDetailActivity withdraw = Robolectric.buildActivity(WithdrawDetailActivity.class).setup().get();
        RecyclerView amounts = withdraw.findViewById(R.id.rv_news);
        Wait.until(() -> amounts.getChildCount() == 6);
        Wait.click(amounts.getChildAt(1));
        // The second amount row needs 50000 beans; without a name the request is refused.
        assertEquals("50000.0", text(withdraw, R.id.need_bean));
        Wait.click(withdraw.findViewById(R.id.widthdraw_button));
        assertEquals("请完善提现信息", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.card_name)).setText("王小明");
        Wait.click(withdraw.findViewById(R.id.widthdraw_button));
        Wait.until(withdraw::isFinishing);
        assertEquals("申请成功,请等待审核", ShadowToast.getTextOfLatestToast());
        // The withdrawal takes 50000 from 60000, leaving 10000; the record shows 5.00 yuan,
        // matching 10000 beans per yuan.
        assertEquals(10000, user.bean);

        withdraw.onRightClick();
        Intent records = shadowOf(withdraw).getNextStartedActivity();
        // Type 1 opens the bean withdrawal records; the cash withdrawal below opens type 2.
        assertEquals(1, records.getIntExtra("type", 0));
        WithdrawRecordActivity list = Robolectric.buildActivity(WithdrawRecordActivity.class, records).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRvNews);
        Wait.until(() -> rows.getChildCount() == 1);
        assertEquals("5.00元", text(rows.getChildAt(0), R.id.record_amount));
        assertEquals("审核中", text(rows.getChildAt(0), R.id.status));
    }

    @Test
    public void failedWithdrawRecordPageIsAskedAgain() throws Exception {
        Store.User user = login();
        // Thirteen type-2 records of 1.00 to 13.00 make a first page of 10 and a second page of 3.
        for (int i = 1; i <= 13; i++) {
            java.util.Map<String, Object> record = new java.util.LinkedHashMap<>();
            record.put("type", 2);
            record.put("amount", i + ".00");
            WalletEndpoints.withdrawals.computeIfAbsent(user.id, k -> new ArrayList<>()).add(record);
        }
        WithdrawRecordActivity list = Robolectric.buildActivity(WithdrawRecordActivity.class, new Intent().putExtra("type", 2)).setup().get();
        Wait.until(() -> list.adapter.getItemCount() == 10);
        String token = user.token;
        user.token = token + "-old";
        list.mRefreshLayout.beginLoadingMore();
        Wait.settle();
        user.token = token;
        list.mRefreshLayout.beginLoadingMore();
        Wait.settle();
        assertEquals(13, list.adapter.getItemCount());
    }

    @Test
    public void shopIncomeKeepsTheSelectedRangeOnResumeAndEndsItsSpinnerOnFailure() throws Exception {
        Store.User user = login();
        // An order stamped now counts in the default range; btn_2 switches to the yesterday range,
        // where it counts 0, and that choice must survive pause and resume.
        MineScreensTest.order(user, "T1", 3, System.currentTimeMillis() / 1000);
        ActivityController<ShopDataActivity> controller = Robolectric.buildActivity(ShopDataActivity.class).setup();
        ShopDataActivity income = controller.get();
        Wait.until(() -> text(income, R.id.all_count).equals("1"));
        Wait.click(income.findViewById(R.id.btn_2));
        Wait.until(() -> text(income, R.id.all_count).equals("0"));
        controller.pause().resume();
        Wait.settle();
        assertEquals("0", text(income, R.id.all_count));
        assertEquals("昨日收益", text(income, R.id.title_comme));

        user.token = user.token + "-old";
        Wait.click(income.findViewById(R.id.btn_3));
        Wait.settle();
        // With the token expired, the btn_3 request fails, and the spinner must still end up
        // hidden.
        assertEquals(View.GONE, income.spinnerImageView.getVisibility());
    }

    @Test
    public void fillingAnUnknownBalanceLeavesTheAmountEmpty() {
        WithdrawShopActivity withdraw = Robolectric.buildActivity(WithdrawShopActivity.class).setup().get();
        // No balance has been loaded, so filling in the whole balance leaves the amount empty and
        // a submit with only a name is still refused.
        Wait.click(withdraw.findViewById(R.id.tv_cash));
        assertEquals("", ((EditText) withdraw.findViewById(R.id.widthdraw_money)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.card_name)).setText("王小明");
        Wait.click(withdraw.findViewById(R.id.widthdraw_button));
        assertEquals("请完善提现信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopIncomeByRangeAndCashWithdrawalWithinTheBalance() throws Exception {
        Store.User user = login();
        user.cash = "12.50";
        Mine.reload();
        long now = System.currentTimeMillis() / 1000;
        MineScreensTest.order(user, "T1", 3, now);
        MineScreensTest.order(user, "T2", 4, now);
        // T1 (status 3) and T2 (cancelled) count now, giving 2 orders and 1 valid one; M1, 40 days
        // old, is outside the range. The commission of 1.50 is half of T1's promotion amount 3.
        MineScreensTest.order(user, "M1", 3, now - 86400L * 40);
        ShopDataActivity income = Robolectric.buildActivity(ShopDataActivity.class).setup().get();
        Wait.until(() -> income.income != null);
        assertEquals("12.50", text(income, R.id.cash));
        assertEquals("2", text(income, R.id.all_count));
        assertEquals("1", text(income, R.id.valid_count));
        assertEquals("1.50", text(income, R.id.self_commission));
        Wait.click(income.findViewById(R.id.btn_2));
        Wait.until(() -> text(income, R.id.all_count).equals("0"));
        assertEquals("昨日收益", text(income, R.id.title_comme));

        Wait.click(income.findViewById(R.id.withdraw_btn));
        assertEquals(WithdrawShopActivity.class.getName(), started(income));
        WithdrawShopActivity withdraw = Robolectric.buildActivity(WithdrawShopActivity.class).setup().get();
        EditText amount = withdraw.findViewById(R.id.widthdraw_money);
        View button = withdraw.findViewById(R.id.widthdraw_button);
        Wait.click(button);
        assertEquals("请完善提现信息", ShadowToast.getTextOfLatestToast());
        Wait.click(withdraw.findViewById(R.id.tv_cash));
        assertEquals("12.50", amount.getText().toString());
        // The button stays disabled until a name is entered.
        assertFalse(button.isEnabled());

        ((EditText) withdraw.findViewById(R.id.card_name)).setText("王小明");
        assertTrue(button.isEnabled());
        amount.setText("20");
        // 20 is more than the 12.50 balance, so nothing is withdrawn and the screen stays open.
        Wait.click(button);
        Wait.settle();
        assertFalse(withdraw.isFinishing());
        assertEquals("12.50", user.cash);

        amount.setText("10");
        Wait.click(button);
        Wait.until(withdraw::isFinishing);
        // Withdrawing 10 from 12.50 leaves 2.50, and the type-2 record shows 10.00 yuan.
        assertEquals("2.50", user.cash);
        withdraw.onRightClick();
        Intent records = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(2, records.getIntExtra("type", 0));
        WithdrawRecordActivity list = Robolectric.buildActivity(WithdrawRecordActivity.class, records).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRvNews);
        Wait.until(() -> rows.getChildCount() == 1);
        assertEquals("10.00元", text(rows.getChildAt(0), R.id.record_amount));
    }
}
