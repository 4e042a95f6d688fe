/*
 * Settings screen that shows the bound phone number passed in the phone extra, with rows that log
 * out, open phone binding and open the about page. Clicks reach onClick through the listeners that
 * SetActivity_ViewBinding installs for the three ids in the @OnClick list.
 */
package com.calnenia.taobu.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.mine.model.WXUserInfo;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.views.MButton;

public class SetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.outButton)
    MButton outButton;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.lin_set_phone)
    LinearLayout lin_set_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_title);
        String phone = getIntent().getStringExtra("phone");
        // A missing or blank extra shows the not-bound text instead.
        if(TextValidator.isNotBlank(phone)){
            tv_phone.setText("" + phone);
        }else{
            tv_phone.setText("未绑定手机号码");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBack() {
        finish();
    }

    @OnClick({R.id.outButton, R.id.lin_set_phone, R.id.about})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.outButton:
                //确认退出
                WXUserInfo.clearWXUserInfo(this);
                UserInfo.clearUserInfo(this);
                // Stored WeChat and user info are cleared first. Then REC_QUIT_OK is broadcast so
                // receivers registered for that action can react, and this screen closes.
                Intent intent = new Intent();
                intent.setAction(Constant.REC_QUIT_OK);
                sendBroadcast(intent);
                finish();
                break;
            case R.id.lin_set_phone: {
                // This screen stays open underneath. Its phone text is set only in initView, so it
                // is not updated when the user returns.
                startActivity(new Intent(this, SetBindPhoneActivity.class));
            }
            break;
            case R.id.about:{
                startActivity(new Intent(this, AboutUsActivity.class));
            }
            break;
        }
    }

    @Override
    public void initSettings() {

    }

    @Override
    public void onRefresh() {

    }

}
