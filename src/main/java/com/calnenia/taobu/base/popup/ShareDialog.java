/*
 * Collects the share's fields through setters, builds a WeChat message from them and sends it
 * through a fresh IWXAPI in send. A static slot remembers the one dialog whose share WeChat took.
 * The static onShareResult has no dialog of its own, so it uses that slot to reach the writer. A
 * later send replaces the slot and an answer empties it. Every notice goes both to a toast and to
 * the writer.
 */
package com.calnenia.taobu.base.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnenia.taobu.callback.MessageWriter;
import com.calnenia.taobu.callback.TaskRunner;
import com.calnenia.taobu.mine.login.WXAuthorizer;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.BitmapUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat, to a chat or group (type 0) or to moments (type 1): share() and confirm() send
 * the link with its title, description and thumbnail (the icon when no thumbnail is set), submit()
 * sends the picture at the image URL; showDialog() lets the user choose in a SharePopup.
 * The writer hears the outcome: showError gets WeChat's answer to a share it took
 * (onShareResult, called where WeChat's answers arrive), show gets the notices, also shown to the
 * user, of a share that ended otherwise (no WeChat app to take it, cancelled, failed).
 */
public class ShareDialog {
    /**
     * The dialog whose share WeChat has not answered yet.
     */
    private static ShareDialog waiting;

    private final Activity activity;
    private final MessageWriter writer;
    private boolean showCancel;
    private boolean cancelable;
    private String title;
    private String description;
    private Bitmap thumbBitmap;
    private int iconRes;
    private String imageUrl;
    private String shareUrl;
    private int type;

    public ShareDialog(Activity activity, MessageWriter writer) {
        this.activity = activity;
        this.writer = writer;
    }

    /**
     * For the sheet of showDialog: whether its background row shows, and whether a tap outside
     * or an action closes it.
     */
    public void setOptions(boolean showCancel, boolean cancelable) {
        this.showCancel = showCancel;
        this.cancelable = cancelable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void share() {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareUrl;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        // With no thumbnail set, the icon resource is decoded; if decoding gives null, the link
        // goes without a thumbnail.
        Bitmap thumb = thumbBitmap != null ? thumbBitmap
                : BitmapFactory.decodeResource(activity.getResources(), iconRes);
        if (thumb != null) {
            // Scaled to 120 by 120 pixels with filtering, whatever its shape, so a non-square
            // picture is stretched.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        send(message, "webpage");
    }

    public void confirm() {
        share();
    }

    public void submit() {
        // The picture loads asynchronously and send runs later from the load callback, so submit
        // returns before anything is shared.
        ImageLoader.getInstance().loadWithTarget(activity, imageUrl, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Bitmap picture = BitmapUtils.drawableToBitmap(resource);
                WXMediaMessage message = new WXMediaMessage(new WXImageObject(picture));
                // The full picture goes into the image object; only the thumbnail copy is scaled
                // down.
                message.setThumbImage(Bitmap.createScaledBitmap(picture, 120, 120, true));
                send(message, "img");
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                notice("图片加载失败，请稍后再试");
            }
        });
    }

    public void cancel() {
        // Only a notice: a share already handed to WeChat keeps its waiting slot.
        notice("已取消分享");
    }

    public void showDialog() {
        SharePopup popup = new SharePopup(activity, 0);
        popup.setActions(this);
        popup.setShowCancel(showCancel);
        popup.setCancelable(cancelable);
        TaskRunner runner = new TaskRunner();
        // Row actions run at once, or (post-tasks) once the tap that chose them is handled.
        runner.setHandler(new TaskRunner.TaskHandler() {
            @Override
            public void onBefore(TaskRunner.Task task) {
                task.execute();
            }

            @Override
            public void onAfter(final TaskRunner.Task task) {
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        task.execute();
                    }
                }, 0);
            }
        });
        popup.setHandler(runner);
        // The decor view anchors the popup to the whole window.
        popup.showAt(activity.getWindow().getDecorView());
    }

    private void send(WXMediaMessage message, String kind) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WXAuthorizer.APP_ID, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "webpage" or "img" plus the current milliseconds names the kind of message, and the id
        // differs between requests sent in different milliseconds.
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        // Type 1 goes to moments; 0 and every other value go to a chat.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq gives false when WeChat can't take the request; only a request it took waits for
        // an answer.
        if (api.sendReq(req)) {
            waiting = this;
        } else {
            notice("分享失败，请先安装微信");
        }
    }

    /**
     * WeChat's answer to a share: a share it took (ERR_OK) goes to the waiting dialog's showError,
     * any other answer to its show.
     */
    public static void onShareResult(BaseResp resp) {
        ShareDialog dialog = waiting;
        // The slot is emptied before dispatch, so a repeated answer, or one with no waiting
        // dialog, does nothing.
        waiting = null;
        if (dialog == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            dialog.writer.showError(resp);
        } else {
            // Cancel and other failures take the notice path, so the user also sees a toast.
            dialog.notice(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消分享" : "分享失败");
        }
    }

    private void notice(String msg) {
        ToastUtils.show(activity, msg);
        writer.show(msg);
    }
}
