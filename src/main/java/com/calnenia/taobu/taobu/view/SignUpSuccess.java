/*
 * Shows the sign-up success layout with a navigation title and closes when back is used. Its other
 * setup hooks are left empty.
 */
package com.calnenia.taobu.taobu.view;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;

public class SignUpSuccess extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up_success;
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
}
