/*
 * One click handler serves the close, save and share buttons. Every click other than close first
 * renders the share card view into a new PNG file. Save then reports where the file went; share
 * hands its path to ShareDialog. When ShareDialog reports back through showError, the day's share
 * is reported through DayShareReporter, and the reply to that report arrives via the Logger
 * callbacks, of which only debugWithTag does anything.
 */
package com.calnenia.taobu.ShareInvitation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.popup.ShareDialog;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.callback.MessageWriter;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.utils.GsonFactory;
import com.calnenia.taobu.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 每日分享: the share card. Save writes it as a picture, share sends that picture to WeChat moments,
 * and a share WeChat took is reported to the server as the day's share (DayShareReporter). Close
 * ends the screen.
 */
public class ShareStepsActivity extends BaseActivity implements Logger {
    RelativeLayout ll_share;
    LinearLayout step_bg_share;
    ImageView saveImg;
    ImageView closeImg;
    ImageView shareImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_steps;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public void onClick(View view) {
        int id = view.getId();
        // Close returns before saving, so closing never writes a picture.
        if (id == R.id.close_img) {
            finish();
            return;
        }
        File card;
        // Both save and share write a fresh picture on every tap; an IOException stops either
        // action with a toast.
        try {
            card = saveCard();
        } catch (IOException e) {
            ToastUtils.show(this, "图片保存失败");
            return;
        }
        if (id == R.id.saveImg) {
            ToastUtils.show(this, "图片已保存到" + card.getAbsolutePath());
        } else if (id == R.id.shareImg) {
            // In the writer, show is ignored; only showError triggers the reward report.
            ShareDialog dialog = new ShareDialog(this, new MessageWriter() {
                @Override
                public void show(Object msg) {
                }

                @Override
                public void showError(Object msg) {
                    // WeChat took the share
                    new DayShareReporter(ShareStepsActivity.this).requestShareReward(ShareStepsActivity.this);
                }
            });
            dialog.setImageUrl(card.getAbsolutePath());
            // The share goes out as the local image file at this path, marked with type 1.
            dialog.setType(1);
            dialog.submit();
        }
    }

    /**
     * The card drawn into a PNG in the app's pictures folder.
     */
    private File saveCard() throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // still yields a 1x1 bitmap instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(ll_share.getWidth(), 1), Math.max(ll_share.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        ll_share.draw(new Canvas(bitmap));
        // getExternalFilesDir returns null when external storage is unavailable; the file then
        // goes to internal storage instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp gives every save its own file name, so earlier cards are never
        // overwritten.
        File file = new File(dir != null ? dir : getFilesDir(), "share_steps_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect; try-with-resources
            // closes the stream even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public void debug(Object msg) {
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        // The reply text is parsed as MemberInfo JSON, and only its msg is shown to the user.
        MemberInfo info = new GsonFactory().create().fromJson(String.valueOf(msg), MemberInfo.class);
        ToastUtils.show(this, info.getMsg());
    }

    @Override
    public void Error(Object... objs) {
    }
}
