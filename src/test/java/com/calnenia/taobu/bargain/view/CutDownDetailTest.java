/*
 * Exercises the bargain task detail screen against the backend stubs: a helper claims a task,
 * copies its word, picks a screenshot and submits it for review; an unknown task id makes every
 * action answer with one toast; a failing image upload ends in a network toast. Each test seeds
 * users and tasks through the BargainTestBase helpers, opens the activity through Robolectric and
 * polls with Wait.until, since loading and requests finish asynchronously. State is shared through
 * the static stub collections (BargainEndpoints.claims, Backend.served and the registered
 * handlers), so a test that replaces a handler must register the normal ones again.
 */
package com.calnenia.taobu.bargain.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.lidong.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.backend.Backend;
import stubs.backend.BargainEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CutDownDetailTest extends BargainTestBase {

    /**
     * Builds the detail activity for a task id and returns only once bargain_name has text, which
     * is how the callers know the task has loaded and its views can be read without racing the
     * load.
     */
    static CutDownDetailActivity open(int taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutDownDetailActivity.class).putExtra("taskId", taskId);
        CutDownDetailActivity detail = Robolectric.buildActivity(CutDownDetailActivity.class, intent).setup().get();
        Wait.until(() -> detail.bargain_name.length() > 0);
        return detail;
    }

    @Test
    public void aHelperClaimsCopiesTheWordAndSubmitsAScreenshotForReview() throws Exception {
        // The task belongs to another user and has 5 places, so after the helper's claim the
        // counter reads 4/5.
        BargainEndpoints.Task task = release(user(0, 0), 1, "￥砍价口令detail￥", 5);
        Store.User helper = login(user(0, 0));
        // Camera and storage are granted before the screen opens, so this test gets no permission
        // request when it taps the screenshot view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        CutDownDetailActivity detail = open(task.id);
        assertEquals(View.VISIBLE, detail.btn_get_task.getVisibility());
        assertEquals(View.VISIBLE, detail.copy_open.getVisibility());
        assertEquals("1.点击去拼夕夕助力按钮，打开拼夕夕完成助力。", text(detail.tv_step_1));

        click(detail.findViewById(R.id.copy_tk));
        // Polled because both the claim request and the reload that follows it finish
        // asynchronously.
        Wait.until(() -> text(detail.bargain_number).contains("4/5")); // reloaded as claimed
        assertEquals("提交验证", text(detail.tv_commit));
        assertEquals(View.VISIBLE, detail.btn_commit_task.getVisibility());
        click(detail.findViewById(R.id.btn_copy_pdd));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("￥砍价口令detail￥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Without a screenshot nothing is sent; the picker gives one.
        click(detail.apply_task);
        assertEquals("请选择验证图", ShadowToast.getTextOfLatestToast());
        click(detail.imageView_commit);
        // The picker is started for a result; reading that pending request shows its target class
        // and that it allows exactly one image.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, 0));
        // A small file with known bytes lets the final assert compare what the backend stored with
        // what was picked, byte for byte.
        File shot = File.createTempFile("shot", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(shot.toPath(), bytes);
        // Delivers the picker's answer under "select_result" as a one-element list of paths, as if
        // the user had picked this file.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(shot.getPath()))));

        click(detail.apply_task);
        // Submitting asks for confirmation first; only the positive button sends the upload and
        // the claim update.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> text(detail.tv_commit).equals("审核中"));
        BargainEndpoints.Claim claim = BargainEndpoints.claims.stream()
                .filter(c -> c.taskId == task.id && c.userId == helper.id).findFirst().get();
        // Status 2 is the in-review state that the submission moves the claim to.
        assertEquals(2, claim.status);
        // The last path segment of the stored picture address is the key under which
        // Backend.served keeps the uploaded bytes.
        assertArrayEquals(bytes, Backend.served.get(claim.reviewPic.substring(claim.reviewPic.lastIndexOf('/') + 1)));
    }

    @Test
    public void withoutTheTaskLoadedTheButtonsAskToComeBack() {
        login(user(0, 0));
        // No released task has id 99999, so the detail never loads; open is not used because its
        // wait for a name would never end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutDownDetailActivity.class).putExtra("taskId", 99999);
        CutDownDetailActivity detail = Robolectric.buildActivity(CutDownDetailActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.apply_task, R.id.imageView_commit, R.id.btn_copy_pdd, R.id.share_details, R.id.btn_copy_jd}) {
            // Reset on every pass, so a toast left by the previous click cannot satisfy the next
            // check.
            ShadowToast.reset();
            click(detail.findViewById(id));
            assertEquals("数据异常！请重新进入", ShadowToast.getTextOfLatestToast());
        }
        // None of the five clicks may start another screen.
        assertNull(started(detail));
    }

    @Test
    public void aFailedUploadOfTheScreenshotIsShown() throws Exception {
        BargainEndpoints.Task task = release(user(0, 0), 1, "￥砍价口令upload￥", 5);
        // Status 1 leaves the claim taken but not submitted, so the submit button goes through its
        // checks.
        claim(task, login(user(0, 0)), 1);
        CutDownDetailActivity detail = open(task.id);
        // Added straight into the screen's files list, bypassing the picker; an empty file is
        // refused with "请选择图片" before any upload.
        detail.files.add(File.createTempFile("shot", ".jpg")); // an empty screenshot
        click(detail.apply_task);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));

        // The stand-in fails.
        Backend.on("upload/image", req -> {
            throw new IOException("磁盘已满");
        });
        try {
            click(detail.apply_task);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Wait.until(() -> "网络不给力，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Runs in finally so the normal upload handler is back even when the wait fails, since
            // the handlers outlive this test.
            BargainEndpoints.register();
        }
    }
}
