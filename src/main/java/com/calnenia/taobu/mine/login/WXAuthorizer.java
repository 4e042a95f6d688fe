/*
 * Holds the listener of an authorization in a static slot between authorize and onResp, because
 * WeChat's answer arrives in another activity with no link to this object. A newer authorize
 * replaces the slot. onResp empties it before calling out, so each listener hears at most one
 * answer.
 */
package com.calnenia.taobu.mine.login;

import android.app.Activity;
import android.content.Context;

import com.calnenia.taobu.callback.LogWriter;
import com.calnenia.taobu.mine.model.WXUserInfo;
import com.calnenia.taobu.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login through the opensdk: authorize() asks the WeChat app for an authorization; WeChat
 * answers to wxapi.WXEntryActivity, which hands the answer to onResp. The listener's print gets a
 * WXUserInfo holding the auth code, printError a failure (no WeChat app, refused, cancelled).
 */
public class WXAuthorizer {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** The listener of the authorization WeChat has not answered yet. */
    private static LogWriter pending;

    private final Activity activity;
    private final LogWriter listener;

    public WXAuthorizer(Activity activity, LogWriter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void authorize() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "taobu_login";
        // isWXAppInstalled is checked first, so no request is sent without the WeChat app; a
        // refused sendReq takes the same failure path.
        if (api.isWXAppInstalled() && api.sendReq(req)) {
            pending = listener;
        } else {
            ToastUtils.show(activity, "请先安装微信");
            listener.printError("请先安装微信");
        }
    }

    /**
     * WeChat's answer to authorize(), from WXEntryActivity.
     */
    public static void onResp(Context context, SendAuth.Resp resp) {
        LogWriter listener = pending;
        pending = null;
        // An answer with no pending listener, such as a second one, is dropped.
        if (listener == null) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXUserInfo user = new WXUserInfo(context);
            user.setCode(resp.code);
            listener.print(user);
        } else {
            listener.printError(resp.errStr);
        }
    }
}
