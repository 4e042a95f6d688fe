/*
 * Receives WeChat open SDK callbacks for this app. The SDK instance created in onCreate passes
 * both the launching intent and any later intent from onNewIntent to this activity's handler
 * methods. Only pay results are acted on: onResp shows the error code in a dialog that closes the
 * activity when dismissed. On success it also broadcasts the REC_PAY_OK action so other components
 * can react. Requests coming from WeChat are ignored.
 */
package com.calnenia.taobu.wxapi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calnenia.taobu.R;
import com.calnenia.taobu.constants.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Handling the launching intent here is what leads to onResp being called; the api field
        // must be set before this point because onNewIntent reuses it.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, so later reads don't return
        // the intent that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onResp(BaseResp resp) {
        Log.d("com.calnenia.taobu.wxapi.WXPayEntryActivity", "onPayFinish,errCode=" + resp.errCode);

        // 5: 微信支付结果
        if (resp.getType() == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_tip);
            builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));
            // 结果窗口关闭后再关闭本页
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            // show does not block, so the broadcast below is sent right away and listeners learn
            // of success while the dialog is still open.
            builder.show();
            // 0: 支付成功
            if (resp.errCode == 0) {
                Intent intent = new Intent();
                intent.setAction(Constant.REC_PAY_OK);
                sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {}
}
