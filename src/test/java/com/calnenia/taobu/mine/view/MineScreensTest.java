/*
 * Tests the Mine tab and the screens it opens: profile refresh, settings and logout, phone
 * binding, orders, the invitation posters and the exchange input. Each test logs in a fresh user
 * through Mine.login, changes that user's fields in Backend.store directly, and then waits for the
 * screen to show the new values. mineTab clicks the third bottom bar item and takes the fragment
 * at the same position from the pager adapter. order adds a shop order under the user's id in
 * ShopEndpoints.orders, so the order and income screens find it.
 */
package com.calnenia.taobu.mine.view;

import static com.calnenia.taobu.mine.view.Mine.app;
import static com.calnenia.taobu.mine.view.Mine.login;
import static com.calnenia.taobu.mine.view.Mine.started;
import static com.calnenia.taobu.mine.view.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.MainActivityM;
import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.login.WXLoginActivity;
import com.calnenia.taobu.mine.model.UserInfo;
import com.chaychan.library.BottomBarLayout;
import com.crazysunj.cardslideview.CardSlideView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.backend.ShopEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.forTests();
    }

    @Before
    public void clicks() throws Exception {
        Wait.clicksEnabled();
    }

    static MineFragment mineTab(MainActivityM home) {
        // Bar child 2 and adapter item 2 must name the same tab; if the bar order changes, both
        // indexes change with it.
        Wait.click(((BottomBarLayout) home.findViewById(R.id.main2_bottomBarLayout)).getChildAt(2));
        ViewPager pager = home.findViewById(R.id.main2_vp_content);
        return (MineFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
    }

    @Test
    public void mineTabShowsTheUserAndReloadsOnPullAndAfterAPhoneIsBound() throws Exception {
        Store.User user = login();
        // These values are set in the store before the tab opens, so the first load must already
        // show them.
        user.bean = 25000;
        user.todayBeans = 300;
        user.allBeans = 90000;
        MineFragment mine = mineTab(Robolectric.buildActivity(MainActivityM.class).setup().get());
        View tab = mine.getView();
        Wait.until(() -> text(tab, R.id.bean).equals("糖豆 25000"));
        assertNotNull(mine.headImageView.getDrawable()); // no avatar: the default image
        assertEquals(user.nickName, text(tab, R.id.fg_nickname));
        assertEquals("邀请码：" + user.inviteCode, text(tab, R.id.invitation_code));
        assertEquals("今日 300", text(tab, R.id.today_beans));
        assertEquals("累计 90000", text(tab, R.id.all_beans));
        assertEquals("开通会员享特权", text(tab, R.id.tv_vip_tip));
        // For a non-VIP user the logo is disabled and the tip offers membership; after isVip is
        // set and the pull refresh runs, the tip shows vipTime and the logo is enabled.
        assertFalse(mine.vip_logo.isEnabled());

        user.bean = 26000;
        user.isVip = 1;
        user.vipTime = "2030-01-01 00:00:00";
        // Pull to refresh reloads from the store, which is how the new 26000 beans reach the tab.
        mine.mRefreshLayout.beginRefreshing();
        Wait.until(() -> text(tab, R.id.bean).equals("糖豆 26000"));
        assertEquals("会员到期时间：2030-01-01 00:00:00", text(tab, R.id.tv_vip_tip));
        assertTrue(mine.vip_logo.isEnabled());

        user.nickName = "绑了手机";
        // The bind-phone broadcast on its own must cause a reload, seen through the changed
        // nickname.
        app().sendBroadcast(new Intent(Constant.REC_BINDPHONE_OK));
        Wait.until(() -> text(tab, R.id.fg_nickname).equals("绑了手机"));
    }

    @Test
    public void settingsShowThePhoneOpenAboutAndLogOut() throws Exception {
        Store.User user = login();
        MainActivityM home = Robolectric.buildActivity(MainActivityM.class).setup().get();
        MineFragment mine = mineTab(home);
        Wait.until(() -> text(mine.getView(), R.id.fg_nickname).equals(user.nickName));
        Wait.click(mine.getView().findViewById(R.id.rel_setting));
        // The settings click is expected to start SetActivity; its intent is reused to build that
        // screen.
        Intent open = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), open.getComponent().getClassName());

        SetActivity set = Robolectric.buildActivity(SetActivity.class, open).setup().get();
        assertEquals(user.phone, text(set, R.id.tv_phone));
        Wait.click(set.findViewById(R.id.about));
        assertEquals(AboutUsActivity.class.getName(), started(set));
        Wait.click(set.findViewById(R.id.outButton));
        assertTrue(set.isFinishing());
        assertTrue(Mine.sent(Constant.REC_QUIT_OK));
        assertTrue(UserInfo.UserInfoIsEmpty(app()));
        // After logout the tab falls back to the logged-out label and zero beans.
        Wait.until(() -> text(mine.getView(), R.id.fg_nickname).equals("点击登录"));
        assertEquals("糖豆 0", text(mine.getView(), R.id.bean));

        // While logged out, the second bar item opens WXLoginActivity instead of its tab.
        Wait.click(((BottomBarLayout) home.findViewById(R.id.main2_bottomBarLayout)).getChildAt(1));
        assertEquals(WXLoginActivity.class.getName(), started(home));
    }

    @Test
    public void bindPhoneSendsTheCodeCountsDownAndBinds() throws Exception {
        Store.User user = login();
        SetBindPhoneActivity bind = Robolectric.buildActivity(SetBindPhoneActivity.class).setup().get();
        Button send = bind.findViewById(R.id.btn_get_invitationCode);
        ((EditText) bind.findViewById(R.id.phone)).setText("12345");
        Wait.click(send);
        assertEquals("请输入或正确的手机号码", ShadowToast.getTextOfLatestToast());

        String phone = "13912340000";
        ((EditText) bind.findViewById(R.id.phone)).setText(phone);
        Wait.click(send);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code is sent, the button is disabled and shows a countdown that starts with the
        // resend prefix.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().startsWith("重新获取  "));

        Wait.click(bind.findViewById(R.id.btn_bind_phone));
        // Binding with empty code and password fields is refused before any request.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.invitationCode)).setText(Backend.store.verifyCodes.get(phone));
        ((EditText) bind.findViewById(R.id.password)).setText("abcdef");
        ((EditText) bind.findViewById(R.id.password2)).setText("abcdeg");
        // The two passwords differ in their last letter, so the bind is refused locally.
        Wait.click(bind.findViewById(R.id.btn_bind_phone));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.password2)).setText("abcdef");
        Wait.click(bind.findViewById(R.id.btn_bind_phone));
        Wait.until(bind::isFinishing);
        assertTrue(Mine.sent(Constant.REC_BINDPHONE_OK));
        // A successful bind writes the new phone and password onto the store user itself.
        assertEquals(phone, user.phone);
        assertEquals("abcdef", user.password);
    }

    /**
     * Status 4 gets the cancelled description and any other status the finished one; time is in
     * seconds since the epoch. Writes lock ShopEndpoints.orders, the map that is shared across
     * tests.
     */
    static ShopEndpoints.Order order(Store.User user, String sn, int status, long time) {
        ShopEndpoints.Order order = new ShopEndpoints.Order();
        order.order_sn = sn;
        order.goods_name = "商品" + sn;
        order.order_amount = "20.00";
        order.promotion_amount = "3";
        order.order_status = status;
        order.order_status_desc = status == 4 ? "已取消" : "已完成";
        order.order_group_success_time = time;
        synchronized (ShopEndpoints.orders) {
            ShopEndpoints.orders.computeIfAbsent(user.id, k -> new java.util.ArrayList<>()).add(order);
        }
        return order;
    }

    @Test
    public void ordersByStatusAndCopyingAnOrderNumber() throws Exception {
        Store.User user = login();
        // With statuses 3 and 1, the "all" page lists both orders and the second tab lists only
        // SN1.
        order(user, "SN1", 3, 1700000000L);
        order(user, "SN2", 1, 1700000000L);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals("全部", adapter.getPageTitle(0));
        OrderListFragment all = (OrderListFragment) adapter.getItem(0);
        Wait.until(() -> all.mOrders.size() == 2);

        orders.tabs.getTabAt(1).select();
        OrderListFragment over = (OrderListFragment) adapter.getItem(1);
        Wait.until(() -> over.mOrders.size() == 1);
        RecyclerView list = over.mRvNews;
        Wait.until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("SN1", text(row, R.id.order_sn));
        // The row is expected to show 1.5 for a promotion_amount of "3", half the promotion
        // amount.
        assertEquals("1.5", text(row, R.id.earn_text));
        Wait.click(row.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitationShowsMyCodeOnThePostersAndSharesIt() throws Exception {
        Store.User user = login();
        InvitationActivity invite = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        assertEquals(user.inviteCode, text(invite, R.id.invitation_code));
        CardSlideView cards = invite.findViewById(R.id.card_slide);
        // Three poster cards, and the current one carries the user's invite code.
        assertEquals(3, cards.getAdapter().getCount());
        assertEquals("邀请码：" + user.inviteCode, text(cards.getCurrentCard(), R.id.card_code));

        Wait.click(invite.findViewById(R.id.share_invitation_code));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Wait.click(invite.findViewById(R.id.share_qqzone));
        // No QQ app is installed, so the QQ Zone share fails with a toast after the code was
        // copied.
        assertEquals("分享失败，请先安装QQ", ShadowToast.getTextOfLatestToast());
        Wait.click(invite.findViewById(R.id.button_back));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void exchangeInputShowsItsClearButtonWhileThereIsText() throws Exception {
        login();
        OrderDuiHuanActivity exchange = Robolectric.buildActivity(OrderDuiHuanActivity.class).setup().get();
        EditText input = exchange.findViewById(R.id.et_input_order);
        View clear = exchange.findViewById(R.id.clean_search_tv);
        // The clear button is hidden while the input is empty, shown once text is typed, and
        // hidden again after clearing.
        assertEquals(View.GONE, clear.getVisibility());
        input.setText("2019123456");
        assertEquals(View.VISIBLE, clear.getVisibility());
        Wait.click(clear);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }
}
