/*
 * Lets the user exchange beans for cash: it shows the stored bean balance, loads a list of
 * withdrawal amounts and submits the chosen amount with the name typed in card_name. Amounts
 * arrive in debugWithTag with tag "100", fill withdrawList and post to dataHandler, which builds
 * the grid and its single-choice click handling. The submit button is enabled only when an amount
 * is chosen and the name is non-blank. A successful submit, tag "200", shows a toast, broadcasts
 * REC_PAY_OK and closes the screen.
 */
package com.calnenia.taobu.mine.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.mine.model.WithDrawBean;
import com.calnenia.taobu.adapters.WithDrawAdapter;
import com.calnenia.taobu.wallet.WalletApi;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.CustomRoundAngleImageView;
import com.calnenia.taobu.views.MButton;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDetailActivity extends BaseActivity implements Logger, View.OnClickListener {
    @BindView(R.id.navigation_id)
    NavigationView navigation_id;
    @BindView(R.id.card_name)
    EditText card_name;
    @BindView(R.id.widthdraw_button)
    MButton widthdrawButton;
    @BindView(R.id.img_wx_head)
    CustomRoundAngleImageView img_wx_head;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.wx_nick)
    TextView wx_nick;
    @BindView(R.id.tv_bean)
    TextView tv_bean;
    @BindView(R.id.need_bean)
    TextView need_bean;
    @BindView(R.id.withdraw_money)
    TextView withdraw_money;


    WithDrawAdapter adapter;
    /**
     * The same list object is handed to the adapter, so its contents are replaced in place and the
     * reference is kept.
     */
    List<WithDrawBean> withdrawList= new ArrayList<>();
    /**
     * "0" means no amount has been picked yet; every check compares against this exact string.
     */
    String selectedAmount="0";

    Handler dataHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on each message, so each load builds a fresh 3-column layout manager and
            // adapter over withdrawList.
            mRvNews.setLayoutManager(new GridLayoutManager(WithdrawDetailActivity.this, 3));
            adapter = new WithDrawAdapter("",withdrawList);
            mRvNews.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // Clears every check before setting the tapped one, which keeps a single
                    // selection.
                    for (int j=0;j<withdrawList.size();j++){
                        withdrawList.get(j).setCheck(false);
                    }
                    withdrawList.get(i).setCheck(true);
                    adapter.notifyDataSetChanged();
                    selectedAmount=withdrawList.get(i).getAmount();
                    // 10000 beans make one yuan
                    need_bean.setText(""+(Float.parseFloat(selectedAmount)*10000));
                    // This only enables the button; afterTextChanged disables it again if the name
                    // is cleared.
                    if (TextValidator.isNotBlank(card_name.getText().toString().trim())){
                        widthdrawButton.setButtonAvailable(true);
                    }
                }
            });
            return false;
        }
    });
    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw2_page;
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        navigation_id.setRightBtnHidden(false);
        navigation_id.setStrBtnRight("提现明细");
        if (!UserInfo.UserInfoIsEmpty(this)) {
            BaseInfo baseInfo = Constant.getBaseInfo();
            if (TextValidator.isNonEmpty(baseInfo)) {
                String avatar= baseInfo.getUsers().getAvatarUrl();
                String nick= baseInfo.getUsers().getNickName();
                String bean= baseInfo.getUsers().getBean();
                // bean must be a numeric string or Float.parseFloat throws; for example "25000"
                // gives 2.5 and shows "约2.5元".
                float yuan = Float.parseFloat(bean)/10000;
                ImageLoader.getInstance().loadImage(this,avatar,img_wx_head);
                wx_nick.setText(""+nick);
                tv_bean.setText(bean);
                withdraw_money.setText("约"+yuan+"元");
            }
        }
    }

    @Override
    public void onRightButtonClick() {
        Intent intent= new Intent(this, WithdrawRecordActivity.class);
        // The record screen receives the extra "type" set to 1.
        intent.putExtra("type",1);
        startActivity(intent);
    }

    @Override
    public void Error(Object... data) {

    }

    @Override
    public void debug(Object data) {

    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void initData() {
        // Tag "100" routes the amount list to debugWithTag.
        WalletApi.getInstance(this).loadWithdrawAmounts(this,"100");
    }

    @Override
    public void initListener() {
        card_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both conditions are needed: a blank name or the "0" sentinel keeps the button
                // disabled.
                if (TextValidator.isNotBlank(editable.toString())){
                    if (!selectedAmount.equals("0")){
                        widthdrawButton.setButtonAvailable(true);
                    }else {
                        widthdrawButton.setButtonAvailable(false);
                    }
                }else {
                    widthdrawButton.setButtonAvailable(false);
                }
            }
        });
    }

    @OnClick({R.id.widthdraw_button})
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.widthdraw_button){
            // Repeats the enable rule with the name trimmed before sending; tag "200" marks the
            // reply in debugWithTag.
            if (!selectedAmount.equals("0")&&TextValidator.isNotBlank(card_name.getText().toString().trim())){
                WalletApi.getInstance(this).requestBeansWithdraw(selectedAmount,card_name.getText().toString().trim(),this,"200");
            }else {
                ToastUtils.show(this,"请完善提现信息");
            }
        }
    }

    @Override
    public void debugWithTag(Object data, String tag) {
        if (tag.equals("100")) {
            try {
                // If data is not a List the cast throws after clear(); the exception is caught and
                // printed, the list stays empty and no message is posted.
                withdrawList.clear();
                withdrawList.addAll((List<WithDrawBean>) data);
                dataHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (tag.equals("200")){
            ToastUtils.show(this,"申请成功,请等待审核");
            Intent intent= new Intent();
            // VipActivity's receiver listens for this action and refreshes user info when it
            // arrives.
            intent.setAction(Constant.REC_PAY_OK);
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    public void release() {

    }
}
