/*
 * Routes WeChat opensdk callbacks for this app. onCreate builds the IWXAPI with
 * WXAuthorizer.APP_ID and passes the launching intent to handleIntent, which calls back onReq or
 * onResp on this handler. onNewIntent does the same when the activity is reused. Every path ends
 * in finish, so the activity shows nothing of its own.
 */
package com.calnenia.taobu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnenia.taobu.base.popup.ShareDialog;
import com.calnenia.taobu.mine.login.WXAuthorizer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat answers the app (the opensdk's fixed <package>.wxapi.WXEntryActivity); a login
 * authorization answer goes to WXAuthorizer, a share's answer to ShareDialog.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXAuthorizer.APP_ID, false);
        // handleIntent returns false when the intent holds no WeChat callback; the activity then
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not handled; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) WXAuthorizer.onResp(this, (SendAuth.Resp) resp);
        else if (resp instanceof SendMessageToWX.Resp) ShareDialog.onShareResult(resp);
        // Any other response type is dropped, but the activity still finishes.
        finish();
    }
}
