/*
 * Drives ShareDialog's sharing sheet under Robolectric and checks which WeChat request each row of
 * the sheet sends. showTheSheet registers WeChat's entry activity with the package manager, builds
 * the dialog with a fixed title, link and image, and shows it. show() then keeps the newest
 * PopupWindow so that tap() can click rows inside it. sentToWeChat takes the next started intent
 * and rebuilds a SendMessageToWX.Req from its extras, so each test can assert on the request's
 * scene and media object. Messages the dialog hands to MessageWriter.show collect in notices.
 */
package com.calnenia.taobu.base.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.callback.MessageWriter;
import com.calnenia.taobu.config.ShareConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.TaskEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SharePopupTest {
    /**
     * Every message the dialog passes to MessageWriter.show, in order; showError calls are dropped
     * and never land here.
     */
    private final List<Object> notices = new ArrayList<>();
    private ShareDialog dialog;
    /**
     * The window found right after the last showDialog call; show() replaces it, because each
     * showing is checked as the newest popup.
     */
    private PopupWindow popup;

    /** The sheet as ShareDialog.showDialog shows it, with the WeChat app on the phone. */
    @Before
    public void showTheSheet() {
        // With checkActivities(true), starting an intent that no registered activity handles
        // fails, so the WXEntryActivity entry added next is what lets the share intent through.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new ShareDialog(activity, new MessageWriter() {
            @Override
            public void show(Object msg) {
                notices.add(msg);
            }

            @Override
            public void showError(Object msg) {
            }
        });
        dialog.setOptions(true, true);
        dialog.setTitle("示例商城砍价");
        dialog.setShareUrl("https://example.com/task/1");
        dialog.setIconRes(R.mipmap.app_share_icon);
        // The picture rows need an image, taken from the thumb of the first SHARE_WX entry in
        // TaskEndpoints.ads.
        dialog.setImageUrl((String) TaskEndpoints.ads.get("SHARE_WX").get(0).get("thumb"));
        dialog.setType(0);
        show();
    }

    private void show() {
        // Only the latest popup is kept, so after a row closes the sheet, show() must run again
        // before another row is tapped.
        dialog.showDialog();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void tap(int row) {
        popup.getContentView().findViewById(row).performClick();
    }

    private SendMessageToWX.Req sentToWeChat() {
        // The share intent may be started after pending work, so the test waits for it with peek,
        // which leaves it queued; getNextStartedActivity then removes it, so a later call sees the
        // following start.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request travels as intent extras; fromBundle fills scene and message back in so they
        // can be compared.
        req.fromBundle(intent.getExtras());
        return req;
    }

    @Test
    public void linkRowsSendTheLinkToAChat() {
        assertTrue(popup.isShowing());
        // Showing the sheet with these options is expected to set ShareConfig.shareKey to
        // "newsShare".
        assertEquals("newsShare", ShareConfig.shareKey);
        assertEquals("分享到", ((TextView) popup.getContentView().findViewById(R.id.popup_actions_title)).getText().toString());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.v_blackground).getVisibility());

        // Going by the assertions, the row with id popup_action_cancel sends the web page to a
        // chat session.
        tap(R.id.popup_action_cancel);
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("示例商城砍价", req.message.title);
        assertEquals("https://example.com/task/1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertFalse(popup.isShowing());

        // The first tap closed the popup, so the sheet is shown again before the second link row
        // is tapped.
        show();
        tap(R.id.popup_action_more);
        assertTrue(sentToWeChat().message.mediaObject instanceof WXWebpageObject);
    }

    @Test
    public void pictureRowsSendThePictureToMomentsOrToAChat() {
        // popup_action_save sends the image to Moments (WXSceneTimeline); popup_action_save_1
        // below sends it to a chat.
        tap(R.id.popup_action_save);
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertFalse(popup.isShowing());

        show();
        tap(R.id.popup_action_save_1);
        req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    @Test
    public void closeCancelsTheShare() {
        tap(R.id.popup_action_close);
        // Closing is reported both through MessageWriter.show and as a toast with the same text.
        assertEquals("已取消分享", notices.get(0));
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        // A null here proves the close row queued no activity start at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
