/*
 * Binds a phone number to the account. Requesting a code reads the phone field, starts a countdown
 * on the code button and asks LoginService to send the code. Binding then checks the code and the
 * two password fields and calls LoginService.bindPhone. Both calls answer through debugWithTag,
 * with tag "100" for the code request and "200" for binding, while mHandler drives the button's
 * countdown states on the main thread.
 */
package com.calnenia.taobu.mine.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.wallet.LoginService;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.OverlayUtils;
import com.calnenia.taobu.views.mMaterialEditText;

/**
 * 绑定手机号码
 */
public class SetBindPhoneActivity extends BaseActivity implements Logger {
    @BindView(R.id.btn_get_invitationCode)
    Button btn_get_invitationCode;
    @BindView(R.id.phone)
    mMaterialEditText phone;
    @BindView(R.id.invitationCode)
    mMaterialEditText invitationCode;
    @BindView(R.id.password)
    mMaterialEditText password;
    @BindView(R.id.password2)
    mMaterialEditText password2;
    @BindView(R.id.btn_bind_phone)
    Button btn_bind_phone;
    /**
     * Seconds left on the code button. Each tick lowers it before it is shown, so starting from 30
     * the first label shows 29s.
     */
    private int mCountdown = 30;

    /**
     * Created on the main thread, so its messages and the posted countdown ticks run there and can
     * touch views.
     */
    private Handler mHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            switch (msg.what){
                case 0:
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Message 4 shows the seconds left as read when the message is handled, and keeps
                // the button disabled.
                case 4: {
                    btn_get_invitationCode.setEnabled(false);
                    btn_get_invitationCode.setText("重新获取  " + String.valueOf(mCountdown) + "s");
                    btn_get_invitationCode.setTextColor(getResources().getColor(R.color.colorGray));
                }
                break;
                // Message 5 ends the countdown and re-enables the button. The count is reset to
                // 10, so a later request shows 9s first instead of 29s.
                case 5: {
                    btn_get_invitationCode.setEnabled(true);
                    btn_get_invitationCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btn_get_invitationCode.setText("重新获取验证码");
                    mCountdown = 10;
                }
                break;

            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });


    /**
     * mPassword and mConfirmPassword are filled by validateForm. mPhone is set only by
     * sendVerifyCode.
     */
    String mPhone, mPassword, mConfirmPassword;

    private void bindPhone() {
        String code = invitationCode.getText().toString().trim();
        // A code must be requested first, because mPhone comes from that step. Any later edit to
        // the phone field is not seen here.
        if (!TextValidator.isPhoneNumber(mPhone) || !TextValidator.isNotBlank(code)) {
            ToastUtils.show(this, "请输入完整信息");
            return;
        }

        if (!validateForm()) {
            return;
        }
        // The confirmed password is the one sent; validateForm has just shown that it equals the
        // first one.
        LoginService.getInstance(this).bindPhone(mPhone, code, mConfirmPassword, this, "200");
    }

    private void sendVerifyCode() {
        mPhone = phone.getText().toString().trim();
        if (!TextValidator.isPhoneNumber(mPhone)) {
            ToastUtils.show(this, "请输入或正确的手机号码");
            return;
        }
        // Disabled at once, so a second tap cannot start another countdown before message 4.
        btn_get_invitationCode.setEnabled(false);

        // The first tick runs on the new thread and then reposts itself to mHandler every second.
        // Starting from 30, it sends message 4 twenty-nine times and message 5 when the count
        // reaches 0.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                --mCountdown;
                if (mCountdown <= 0) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(4);
                    mHandler.postDelayed(this, 1000L);
                }
            }
        };


        // The countdown starts before the send request, whatever the outcome of that request.
        new Thread(runnable).start();
        LoginService.getInstance(this).sendVerifyCode(mPhone, this, "100");
    }

    private boolean validateForm() {
        mPassword = password.getText().toString().trim();
        mConfirmPassword = password2.getText().toString().trim();

        // Only the case where both fields are blank gets this message. If one field is blank, the
        // equality test below rejects it instead.
        if ((!TextValidator.isNotBlank(mPassword)) && (!TextValidator.isNotBlank(mConfirmPassword))) {
            ToastUtils.show(this, "请设置登录密码");
            return false;
        }
        if (!mPassword.equals(mConfirmPassword)) {
            ToastUtils.show(this, "两次密码输入不一致");
            return false;
        }
        // Six characters pass; a five-character password, for example, is rejected.
        if (mConfirmPassword.length() < 6) {
            ToastUtils.show(this, "密码必须大于6位");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setbindphone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btn_get_invitationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerifyCode();
            }
        });
        btn_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
                OverlayUtils.hide(SetBindPhoneActivity.this, v);
            }
        });
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void release() {
        // Stops the countdown with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        initNavigation(R.id.headBack);
    }

    @Override
    public void initSettings() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void debug(Object info) {

    }
    @Override
    public void debugWithTag(Object info, String tag) {
        // For tag "100", the code response is shown as a toast exactly as received. For tag "200",
        // binding succeeded, so REC_BINDPHONE_OK is broadcast and the screen closes.
        if (tag.equals("100")) {
            ToastUtils.show(this, "" + info);
        } else if (tag.equals("200")) {
            Intent intent = new Intent();
            intent.setAction(Constant.REC_BINDPHONE_OK);
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    public void Error(Object... info) {

    }
}
