/*
 * Shows a screen with a navigation title and no other setup. It closes itself whenever
 * LoginChecker reports that login is required. For a user without an invite code, it opens
 * Fill_InviteCodeActivity and closes.
 */
package com.calnenia.taobu.taobu.view;

import android.content.Intent;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.wallet.LoginChecker;
import com.calnenia.taobu.mine.login.Fill_InviteCodeActivity;
import com.calnenia.taobu.mine.model.UserInfo;

public class HuanWuActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_huan_wu;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initTitle() {
        initNavigation(R.id.navigation_title);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume rather than once at creation, so both checks repeat each time
        // the screen comes back to the front.
        if (LoginChecker.loginRequired(this)) {
            finish();
            return;
        }

        UserInfo user = UserInfo.getUserInfo(this);

        // users without an invite code are sent to fill one in first
        if(!user.isInvite()){
            startActivity(new Intent(this,Fill_InviteCodeActivity.class));
            finish();
            return ;
        }

    }
}
