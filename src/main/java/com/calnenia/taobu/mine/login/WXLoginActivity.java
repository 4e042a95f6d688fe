/*
 * Entry screen that offers WeChat login, phone login or closing. A WeChat tap shows a loading
 * dialog and starts a WXAuthorizer whose results arrive at loginListener. A non-null result is
 * treated as a WXUserInfo and sent to the LoginService created in initData, and that call's
 * debugWithTag broadcasts REC_LOGON_OK and finishes the screen. Phone login opens LoginActivity,
 * and the receiver registered in initView closes this screen when that activity broadcasts
 * success. The back key is swallowed, so apart from a login, the close button is the way out.
 */
package com.calnenia.taobu.mine.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.LogWriter;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.WXUserInfo;
import com.calnenia.taobu.wallet.LoginService;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.views.dialog.ImageDialog;

/**
 * 登录页面
 *
 */

public class WXLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.phone_login)
    TextView phone_login;
    /**
     * Registered in initView and unregistered in onDestroy. It closes this screen when either
     * login path broadcasts REC_LOGON_OK.
     */
    private MyReceiver receiver;
    private ImageDialog loadingDialog;

    /**
     * This is created in initData, and loginListener uses it, so initData must have run before a
     * WeChat result comes back.
     */
    LoginService loginService;

    private void startWeChatAuth() {
        // Each tap creates a new authorizer, and every one reports to the same loginListener.
        WXAuthorizer wxAuthorizer = new WXAuthorizer(this, loginListener);
        wxAuthorizer.authorize();
    }

    @Override
    public void initData() {
        loadingDialog = new ImageDialog(this);
        loginService = new LoginService(this);
    }

    @Override
    public void initListener() {


    }

    @Override
    @OnClick({R.id.phone_login, R.id.wx_login, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.wx_login:
                // The dialog opens before auth starts. It is dismissed by printError and by each of
                // the login callbacks below.
                loadingDialog.show();
                startWeChatAuth();
                break;
            case R.id.close:
                finish();
                break;

        }
    }


    @Override
    public void initView() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.REC_LOGON_OK);
        registerReceiver(receiver, filter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_login;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initStatusBar() {

    }

    LogWriter loginListener = new LogWriter() {

        @Override
        public void printError(Object msg) {
            loadingDialog.dismiss();
        }

        @Override
        public void print(Object result) {
            if (result != null) {
                try {
                    // A failed cast, like any other exception thrown while starting the login, is
                    // caught below and only printed.
                    WXUserInfo user = (WXUserInfo) result;
                    loginService.login(user, new Logger() {
                        @Override
                        public void debug(Object msg) {
                            loadingDialog.dismiss();

                        }

                        @Override
                        public void debugWithTag(Object msg, String TAG) {
                            loadingDialog.dismiss();
                            // This broadcast also reaches this activity's own receiver, which then
                            // calls finish a second time.
                            Intent intent = new Intent();
                            intent.setAction(Constant.REC_LOGON_OK);
                            sendBroadcast(intent);
                            finish();

                        }

                        @Override
                        public void Error(Object... error) {
                            loadingDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the screen stays open; every other key
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The blank check keeps a null action from reaching equals.
            if (TextValidator.isNotBlank(action)&&action.equals(Constant.REC_LOGON_OK)) {
                finish();
            }
        }
    }
}
