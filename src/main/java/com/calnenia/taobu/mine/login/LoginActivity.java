/*
 * Phone-and-password login screen. initView passes both input fields to the login button, and a
 * click on that button builds a WXUserInfo from the typed phone and password and hands it to
 * LoginService. Success comes back through the callback's debugWithTag, which broadcasts
 * REC_LOGON_OK and closes the screen. The callback's other methods do nothing, and neither do the
 * Logger methods on the activity itself.
 */
package com.calnenia.taobu.mine.login;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.WXUserInfo;
import com.calnenia.taobu.wallet.LoginService;
import com.calnenia.taobu.views.MButton;
import com.calnenia.taobu.views.mMaterialEditText;

/**
 * 登录页面
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener , Logger{

	@BindView(R.id.login_btn)
	MButton loginBtn;

	@BindView(R.id.et_usrname)
	mMaterialEditText usernameEditText;
	@BindView(R.id.et_passwd)
	mMaterialEditText passwordEditText;

	//绑定账号和密码输入框
	private void bindEditTexts() {
		// This runs from initView, before any click reaches onClick, and onClick asks the button
		// rather than the fields whether the input is valid.
		loginBtn.setButtonEditTextType(new mMaterialEditText[]{usernameEditText, passwordEditText});
	}

	private String getPassword() {
		return passwordEditText.getText().toString();
	}

	private String getUsername() {
		return usernameEditText.getText().toString();
	}
	
	@Override
	public void initData() {
		

	}

	@Override
	public void debug(Object msg) {
		
	}

	@Override
	public void debugWithTag(Object msg, String TAG) {
		
	}

	@Override
	public void Error(Object... error) {
		
	}

	@Override
	public void initListener() {

		
	}

	@Override
	public void initView() {
		bindEditTexts();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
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

	@Override
	@OnClick({R.id.login_btn, R.id.login_forget_password, R.id.login_register})
	public void onClick(View v) {
	
		switch (v.getId()) {
			case R.id.login_btn:
				// If the check fails, nothing is sent and the click is dropped.
				if(loginBtn.isInputValid())
				{
					WXUserInfo user = new WXUserInfo(LoginActivity.this);

					user.setPhone(getUsername());
					user.setPassword(getPassword());


					LoginService.getInstance(this).login(user, new Logger(){
						@Override
						public void Error(Object... error) {
							
						}

						@Override
						public void debug(Object msg) {
							
						}

						@Override
						public void debugWithTag(Object msg, String TAG) {
							Intent intent =new Intent();
							// Other screens listening for REC_LOGON_OK react to this broadcast;
							// WXLoginActivity, for one, closes itself when it receives it.
							intent.setAction(Constant.REC_LOGON_OK);
							sendBroadcast(intent);
							finish();
						}
						
					});
					

				}

				break;

		}
	}
}
