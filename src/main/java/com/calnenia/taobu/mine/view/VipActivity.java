/*
 * Shows the user's VIP status and lets them pick a paid VIP package. initData requests fresh user
 * info and the package list; the list arrives in debugWithTag and is kept in vipList. The upgrade
 * button opens VipPopup only once that list has entries, and choosing a package hands a new
 * PayModel to WxPayHandler. Status text is redrawn from the shared BaseInfo on each resume and
 * when tag "100" delivers one, and a receiver registered in initView and removed in onDestroy
 * refreshes user info on each REC_PAY_OK broadcast.
 */
package com.calnenia.taobu.mine.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.view.pop.VipPopup;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.base.bean.PayModel;
import com.calnenia.taobu.base.pay.WxPayHandler;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.mine.model.VipPayBean;
import com.calnenia.taobu.wallet.LoginService;
import com.calnenia.taobu.wallet.WalletApi;
import com.calnenia.taobu.utils.TextValidator;

import java.util.List;

public class VipActivity extends BaseActivity implements Logger {
    @BindView(R.id.btn_up_vip)
    Button btn_up_vip;
    @BindView(R.id.main_vip)
    LinearLayout main_vip;
    @BindView(R.id.vip_remark)
    TextView vip_remark;
    PayModel payModel;
    List<VipPayBean> vipList;
    VipPopup vipPopup;
    WxPayHandler payManager;
    BaseInfo baseInfo;
    /**
     * Text passed to the popup; stays empty until updateVipInfo finds user data.
     */
    String remark = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    private void showVipPopup() {
        // A new popup is built on each click, so it always gets the current vipList and remark.
        vipPopup = new VipPopup(this, 0);
        vipPopup.setData(vipList, remark);
        vipPopup.showAt(main_vip);
        vipPopup.setOnSelectListener(new VipPopup.OnSelectListener() {
            @Override
            public void onSelect(VipPayBean vipPayBean) {
                payModel = new PayModel();
                payModel.setVipPayBean(vipPayBean);
                payManager = new WxPayHandler(VipActivity.this);
                payManager.setPayModel(payModel);
                payManager.queryPayResult();
            }
        });
    }

    @Override
    public void debug(Object data) {

    }

    @Override
    public void Error(Object... data) {

    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void initData() {
        refreshUserInfo();
        WalletApi.getInstance(this).loadCashPackages(VipActivity.this);

    }

    @Override
    public void initListener() {
        btn_up_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing while the package list has not arrived or is empty.
                if (TextValidator.isNonEmpty(vipList) && vipList.size() > 0) {
                    showVipPopup();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateVipInfo();

    }

    private void refreshUserInfo() {
        // Skipped when no user is stored locally, so no request is made then.
        if (!UserInfo.UserInfoIsEmpty(this)) {
            LoginService.getInstance(this).updateUserInfo();
        }
    }

    private void updateVipInfo() {
        // Reads the cached BaseInfo from Constant and overwrites the field with it; when it or its
        // users part is missing, the labels and remark keep their previous values.
        baseInfo = Constant.getBaseInfo();
        if (TextValidator.isNonEmpty(baseInfo)) {
            if (TextValidator.isNonEmpty(baseInfo.getUsers())) {
                // is_vip of 1 shows the expiry time and a renewal label; any other value shows the
                // activation label.
                if (baseInfo.getUsers().getIs_vip() == 1) {
                    vip_remark.setText(baseInfo.getUsers().getVip_time() + "");
                    btn_up_vip.setText("立即续费");
                    remark = "当前会员到期时间为:  " + baseInfo.getUsers().getVip_time();
                } else {
                    vip_remark.setText("立即开通享特权");
                    btn_up_vip.setText("立即开通");
                    remark = "立即开通享特权";
                }
            }
        }
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.REC_PAY_OK);
        payReceiver = new MyReceiver();
        payReceiver.activity = this;
        registerReceiver(payReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void debugWithTag(Object data, String tag) {
        if (tag.equals("100")) {
            baseInfo = (BaseInfo) data;
            updateVipInfo();
        } else {
            // Any tag other than "100" is taken as the package list; the unchecked cast does not
            // check element types.
            vipList = (List<VipPayBean>) data;
        }
    }

    @Override
    public void release() {

    }

    MyReceiver payReceiver;

    // refreshes the user info once a payment has completed
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("action:", "" + action);
            // WithdrawDetailActivity sends this same action after a successful withdrawal request,
            // which also refreshes user info here.
            if (TextValidator.isNotBlank(action)) {
                if (action.equals(Constant.REC_PAY_OK)) {
                    activity.refreshUserInfo();
                }
            }
        }

        /**
         * Set by initView right after construction; onReceive needs it to be non-null.
         */
        VipActivity activity;
    }
}
