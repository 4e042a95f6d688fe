/*
 * Takes an invite code from one input and sends it through LoginService with this screen as the
 * Logger, then reacts to the answer. debugWithTag closes the screen. Error restores the input
 * state so the user can try again.
 */
package com.calnenia.taobu.mine.login;

import android.view.View;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.views.MButton;
import com.calnenia.taobu.views.mMaterialEditText;
import com.calnenia.taobu.wallet.LoginService;

/**
 * 填写邀请码: a user without an inviter enters the invite code of the user who invited them.
 */
public class Fill_InviteCodeActivity extends BaseActivity implements Logger {
    /**
     * Set by the ButterKnife.bind step of BaseActivity.onCreate, which comes before initView, so
     * they are null in the hooks that run earlier.
     */
    MButton mybutton;
    mMaterialEditText invitationCode;
    TextView welcome_tv;
    TextView Waiting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_invite_code;
    }

    @Override
    public void initView() {
        mybutton.setButtonEditTextType(new mMaterialEditText[]{invitationCode});
        welcome_tv.setText("欢迎你，" + UserInfo.getUserInfo(this).getNickName());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mybutton.isInputValid()) {
                    // Until an answer arrives, the waiting text shows and the button is set
                    // unavailable; Error sets both back.
                    Waiting.setVisibility(View.VISIBLE);
                    mybutton.setButtonAvailable(false);
                    // The code is trimmed before it is sent.
                    LoginService.getInstance(Fill_InviteCodeActivity.this).fillInviteCode(invitationCode.getText().toString().trim(), Fill_InviteCodeActivity.this, "100");
                }
            }
        });
    }

    @Override
    public void debug(Object msg) {
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        finish();
    }

    @Override
    public void Error(Object... objs) {
        Waiting.setVisibility(View.GONE);
        mybutton.setButtonAvailable(true);
    }
}
