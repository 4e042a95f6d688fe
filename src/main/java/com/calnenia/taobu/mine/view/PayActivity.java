/*
 * Recharge screen where the user picks a bean package from a three-column grid and a payment
 * method from a radio group, then pays. initData registers a receiver and starts two WalletApi
 * loads whose results both come back through debugWithTag: tag "100" carries the shop balance and
 * any other tag carries the package list. Item clicks and radio changes update the selection and
 * the pay button caption. The pay button validates the selection, then either checks the stored
 * balance and confirms in a dialog or goes straight to WxPayHandler.
 */
package com.calnenia.taobu.mine.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.bean.PayModel;
import com.calnenia.taobu.base.pay.WxPayHandler;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.Recharge;
import com.calnenia.taobu.mine.model.ShopIncome;
import com.calnenia.taobu.adapters.RechargeAdapter;
import com.calnenia.taobu.wallet.WalletApi;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.utils.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class PayActivity extends BaseActivity implements Logger {
    @BindView(R.id.DouExtraNum)
    TextView DouExtraNum;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.radio_btn)
    RadioGroup radio_btn;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    private String mType = "0";
    RechargeAdapter mAdapter;
    List<Recharge> mRechargeList = new ArrayList<>();
    Recharge mSelectedRecharge;

    WxPayHandler mPaymentHelper;

    /**
     * Holds the text of the chosen radio button. The pay handler branches on whether it contains
     * the balance label or the 微信 label, and it also starts the button caption.
     */
    String mPayMethod = "微信";
    /**
     * Balance from the tag "100" load. It stays null until that response arrives, and while it is
     * null the balance path does nothing.
     */
    ShopIncome mIncome;
    String mPriceText = "";
    PayModel mPayModel = new PayModel();
    private MyReceiver mReceiver;
    /**
     * Set to 1 when the balance covers the selected price and 0 otherwise. It is set before the
     * dialog opens and read by the dialog's confirm callback.
     */
    int mBalanceEnough = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {
        // The receiver closes this screen when REC_PAY_OK is broadcast; onDestroy unregisters it.
        mReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.REC_PAY_OK);
        registerReceiver(mReceiver, filter);

        WalletApi.getInstance(this).loadRechargePackages((Logger) this);
        WalletApi.getInstance(this).loadShopIncome(1, this, "100");
    }
    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void initListener() {

        mRvNews.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RechargeAdapter(mType, mRechargeList);
        mRvNews.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only one package is checked at a time: every item is unchecked before the tapped
                // one is marked.
                for(int i = 0; i< mRechargeList.size(); i++){
                    mRechargeList.get(i).setCheck(false);
                }
                mRechargeList.get(position).setCheck(true);
                // Example: beans "100" and handsel beans "20" give c = 20.0 and b = 120.0. The
                // text then reads 赠送20.0糖豆,实际到账120.0糖豆, because float formatting adds the .0.
                float c = Float.valueOf(mRechargeList.get(position).getHandsel_beans());
                float b = Float.valueOf(mRechargeList.get(position).getBeans()) + c;
                DouExtraNum.setText("赠送" + c + "糖豆,实际到账"+b+"糖豆");
                mAdapter.notifyDataSetChanged();
                // Kept so updatePayButton can append the price; for example, recharge price "30"
                // makes the caption 微信支付30元.
                mPriceText = mRechargeList.get(position).getRecharge_price() + "元";
                mSelectedRecharge = mRechargeList.get(position);
                updatePayButton();
            }

        });

        radio_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {


                // The method is taken from the checked button's visible text, so the branches in
                // the pay handler depend on the labels in the layout.
                RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                mPayMethod = radioButton.getText().toString().trim();
                mPayMethod.contains("淘步零钱");
                updatePayButton();
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // A selection must exist and have a non-blank id before any payment path runs.
                if(!TextValidator.isNonEmpty(mSelectedRecharge)){
                    ToastUtils.show(PayActivity.this, "请选择购买类型");
                    return;
                }
                if(!TextValidator.isNotBlank("" + mSelectedRecharge.getId())){
                    ToastUtils.show(PayActivity.this, "请选择购买类型");
                    return;
                }
                if(!TextValidator.isNotBlank(mPayMethod)){
                    ToastUtils.show(PayActivity.this, "请选择支付方式");
                    return;
                }
                // The balance label is tested before the 微信 label, so a method text containing
                // both takes the balance path.
                if(mPayMethod.contains("淘步零钱")){
                    // Nothing happens here, not even a toast, until the balance load has filled
                    // mIncome.
                    if(TextValidator.isNonEmpty(mIncome)){
                        String msg = "";
                        // Both amounts are strings parsed as floats. For example, cash "25.5"
                        // against price "30" is not enough, so the dialog only informs and confirm
                        // does nothing.
                        if(Float.parseFloat(mIncome.getCash()) >= Float.parseFloat(mSelectedRecharge.getRecharge_price())){
                            msg = "您淘步账号零钱可用余额为"+mIncome.getCash()+"元\n是否确认支付？";
                            mBalanceEnough = 1;
                        }else{
                            msg = "可支付金额不足！\n当前账户可用金额为"+mIncome.getCash()+"元\n请使用其他支付方式";
                            mBalanceEnough = 0;
                        }
                        DialogManager.getInstance().showConfirmDialog(PayActivity.this, "支付"+mSelectedRecharge.getRecharge_price()+"元", msg,
                                new DialogManager.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // With too little balance, the confirm button only
                                        // dismisses the dialog.
                                        if (mBalanceEnough == 0) {
                                            return;
                                        }
                                        {
                                            mPayModel.setRecharge(mSelectedRecharge);
                                            if (TextValidator.isNonEmpty(mPayModel.getRecharge())) {
                                                mPaymentHelper = new WxPayHandler(PayActivity.this);
                                                mPaymentHelper.setPayModel(mPayModel);
                                                // The balance path passes "1" to requestPay while
                                                // the 微信 path below passes an empty string; that
                                                // argument is the only difference between the two
                                                // calls.
                                                mPaymentHelper.requestPay("1");
                                            }
                                        }
                                    }
                                });

                    }
                }else if(mPayMethod.contains("微信")){
                    mPayModel.setRecharge(mSelectedRecharge);
                    if(TextValidator.isNonEmpty(mPayModel.getRecharge())){
                        mPaymentHelper = new WxPayHandler(PayActivity.this);
                        mPaymentHelper.setPayModel(mPayModel);
                        mPaymentHelper.requestPay("");
                    }
                }else{
                    ToastUtils.show(PayActivity.this, "请选择支付方式");
                }
            }
        });
    }

    /**
     * The caption is the method, then 支付, then the price text. Before a package is picked, the
     * price part is empty.
     */
    private void updatePayButton(){
        btn_pay.setText( mPayMethod + "支付" + mPriceText);

    }
    @Override
    public void initView() {
        initNavigation(R.id.headBack);
        // Sets the first caption from the default method and an empty price.
        updatePayButton();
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
        try {
            // Tag "100" carries the ShopIncome. Any other tag is treated as the package list,
            // which replaces mRechargeList in place because the adapter holds that same list. A
            // failed cast or a null tag is caught here and only printed.
            if (tag.equals("100")) {
                ShopIncome data = (ShopIncome) info;
                mIncome = data;
            } else {
                if (mRechargeList != null)
                    mRechargeList.clear();
                List<Recharge> data = (List) info;
                mRechargeList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void Error(Object ... info) {

    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("action:", "" + action);
            // Intents with a blank action are ignored.
            if (!TextValidator.isNotBlank(action))
                return;
            if (action.equals(Constant.REC_PAY_OK)) {
                finish();
            }
        }
    }
}
