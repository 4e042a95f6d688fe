/*
 * Exercises the login screens against Backend: phone and password login, WeChat login completed by
 * a SendAuth answer, invite codes, and a failing network. Backend is set up once before the
 * class's tests. newUser adds a store user with a unique phone number taken from the shared phones
 * counter, and loginWithPhone fills LoginActivity's two fields and clicks login. Each test then
 * checks the stored UserInfo, Constant's base info, the toasts, the recorded broadcasts and
 * whether the screen finished.
 */
package com.calnenia.taobu.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calnenia.httplbrary.config.HttpClientConfig;
import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.wallet.LoginChecker;
import com.calnenia.taobu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import stubs.backend.Backend;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared by every test in the class so that each one gets a fresh phone number and WeChat
     * code; it is never reset.
     */
    static int phones = 0;

    @BeforeClass
    public static void server() throws Exception {
        Backend.forTests();
    }

    static Store.User newUser(String password) {
        // The counter is padded to four digits, so the first user gets "1390000" + "0001" =
        // 13900000001, and numbers stay eleven digits up to the 9999th user.
        return Backend.store.addUser("1390000" + String.format("%04d", ++phones), password, "", "用户" + phones);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static LoginActivity loginWithPhone(String phone, String password) {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_usrname)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_passwd)).setText(password);
        Wait.click(activity.findViewById(R.id.login_btn));
        return activity;
    }

    static boolean sent(String action) {
        // getBroadcastIntents keeps every broadcast the application sent, so this reports whether
        // the action was ever sent, not when it was sent.
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void phoneLoginStoresUserAndOpensTheGatedTabs() {
        Store.User user = newUser("secret1");
        LoginActivity activity = loginWithPhone(user.phone, "secret1");
        // A successful login finishes the screen; the assertions below check what was stored
        // before that.
        Wait.until(activity::isFinishing);
        assertEquals(user.id, UserInfo.getUserInfo(app()).getId());
        assertEquals(user.phone, Constant.getBaseInfo().getUsers().getPhone());
        assertTrue(sent(Constant.REC_LOGON_OK));
        assertFalse(LoginChecker.loginRequired(app()));
        // Null means the login opened no further screen after finishing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Store.User user = newUser("secret1");
        LoginActivity activity = loginWithPhone(user.phone, "wrong");
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(UserInfo.UserInfoIsEmpty(app()));
    }

    @Test
    public void emptyFieldsSendNothing() {
        LoginActivity activity = loginWithPhone("", "");
        // Empty fields are refused locally with an error on the user name field, and no server
        // reply toast ever appears.
        assertEquals(app().getString(R.string.can_not_be_empty), ((EditText) activity.findViewById(R.id.et_usrname)).getError().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void weChatLoginWithoutWeChatAppFails() {
        WXLoginActivity activity = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        Wait.click(activity.findViewById(R.id.wx_login));
        // No package named com.tencent.mm is installed here, so the click is refused with a toast
        // and nothing is stored.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(UserInfo.UserInfoIsEmpty(app()));
    }

    @Test
    public void closedWeChatLoginScreenStopsListening() {
        Robolectric.buildActivity(WXLoginActivity.class).setup().destroy();
        // After the WeChat login screen is destroyed, its MyReceiver is expected to no longer
        // listen for REC_LOGON_OK.
        assertFalse(Wait.listening(WXLoginActivity.MyReceiver.class, Constant.REC_LOGON_OK));
    }

    @Test
    public void weChatAnswerLogsIn() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm makes the same click go on to the WeChat flow
        // instead of the install prompt seen in the test above.
        shadowOf(app().getPackageManager()).installPackage(weChat);
        WXLoginActivity login = Robolectric.buildActivity(WXLoginActivity.class).setup().get();
        Wait.click(login.findViewById(R.id.wx_login));
        SendAuth.Resp resp = new SendAuth.Resp();
        // Codes reuse the shared counter so each is unique; the open id is expected to be "wx_"
        // plus the code, for example "wx_auth-3".
        resp.code = "auth-" + (++phones);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The answer is delivered by calling onResp directly on WXEntryActivity, the path WeChat's
        // reply takes into the app.
        entry.onResp(resp);
        Wait.until(login::isFinishing);
        assertEquals("wx_" + resp.code, UserInfo.getUserInfo(app()).getOpen_id());
        assertTrue(sent(Constant.REC_LOGON_OK));
    }

    @Test
    public void inviteCodeIsFilledIn() {
        Store.User inviter = newUser("secret1");
        // A second user logs in, so the code filled in belongs to someone else and is accepted.
        Wait.loggedIn(newUser("secret2"));
        assertFalse(UserInfo.getUserInfo(app()).isInvite());
        Fill_InviteCodeActivity activity = Robolectric.buildActivity(Fill_InviteCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.invitation_code)).setText(inviter.inviteCode);
        Wait.click(activity.findViewById(R.id.mybutton));
        Wait.until(activity::isFinishing);
        assertTrue(UserInfo.getUserInfo(app()).isInvite());
    }

    @Test
    public void ownInviteCodeIsRefused() {
        Store.User user = newUser("secret1");
        Wait.loggedIn(user);
        Fill_InviteCodeActivity activity = Robolectric.buildActivity(Fill_InviteCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.invitation_code)).setText(user.inviteCode);
        Wait.click(activity.findViewById(R.id.mybutton));
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());
        // After the refusal the Waiting view is hidden again and the screen stays open.
        assertEquals(View.GONE, activity.findViewById(R.id.Waiting).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void networkFailureShowsAMessage() throws Exception {
        String url = System.getProperty("taobu.baseUrl");
        // Port 0 asks for any free port, and try-with-resources closes the socket right away, so
        // nothing listens there and requests to that address fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("taobu.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/api");
        }
        try {
            // apply() is called after the property changes, and again in finally after it is
            // restored, so later tests reach Backend at the original address.
            new HttpClientConfig(app()).apply();
            Store.User user = newUser("secret1");
            loginWithPhone(user.phone, "secret1");
            Wait.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
            assertTrue(UserInfo.UserInfoIsEmpty(app()));
        } finally {
            System.setProperty("taobu.baseUrl", url);
            new HttpClientConfig(app()).apply();
        }
    }
}
