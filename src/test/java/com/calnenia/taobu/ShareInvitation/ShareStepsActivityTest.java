/*
 * Robolectric tests of ShareStepsActivity. One test shares the image to WeChat and checks that the
 * backend counted one more share for today. The other saves the card to a file and then closes the
 * screen. open() re-enables ButterKnife clicks and builds a fresh screen before each test. The
 * WeChat answer is produced by calling WXEntryActivity.onResp directly with a success code.
 */
package com.calnenia.taobu.ShareInvitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calnenia.taobu.Wait;
import com.calnenia.taobu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;

import stubs.backend.Backend;
import stubs.backend.ShareEndpoints;

@RunWith(RobolectricTestRunner.class)
public class ShareStepsActivityTest {
    private ShareStepsActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.forTests();
    }

    @Before
    public void open() throws Exception {
        Wait.clicksEnabled();
        screen = Robolectric.buildActivity(ShareStepsActivity.class).setup().get();
    }

    private void click(View view) {
        // 50 ms of main-looper time lets the binding's click debounce lapse before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.performClick();
    }

    private static int sharesToday() {
        // Today's share count recorded by the backend, 0 when there is none yet.
        return ShareEndpoints.dayShares.getOrDefault(LocalDate.now(), 0);
    }

    @Test
    public void aShareWeChatTookIsReportedAsTheDaysShare() {
        // Registering WeChat's entry activity lets the package manager resolve it, so the share
        // can start WeChat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
        int before = sharesToday();
        click(screen.shareImg);

        // The start can follow background work, so poll with Wait.until instead of checking once.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 is the opensdk's success code.
        resp.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);

        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count taken before the tap plus one proves exactly one share was reported.
        assertEquals(before + 1, sharesToday());
    }

    @Test
    public void saveWritesTheCardAndCloseEndsTheScreen() {
        click(screen.saveImg);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存到"));
        // The toast text after its fixed prefix is the saved file's path, and that file must be
        // non-empty.
        assertTrue(new File(toast.substring("图片已保存到".length())).length() > 0);

        click(screen.closeImg);
        assertTrue(screen.isFinishing());
    }
}
