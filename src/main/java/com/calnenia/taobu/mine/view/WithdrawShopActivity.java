/*
 * Sends a cash withdrawal request for the amount and name the user enters, against the balance
 * read from the cached base info. initView fills in the avatar, the nickname and the balance. Two
 * text watchers keep the withdraw button available only while both the name field and the amount
 * field hold text. onClick either copies the balance into the amount field or checks the input and
 * sends the request. The reply arrives in debugWithTag under tag "200", which shows a toast,
 * broadcasts Constant.REC_PAY_OK and closes the screen.
 */
package com.calnenia.taobu.mine.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.NavigationView;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.CustomRoundAngleImageView;
import com.calnenia.taobu.views.MButton;
import com.calnenia.taobu.wallet.WalletApi;

public class WithdrawShopActivity extends BaseActivity implements View.OnClickListener, Logger {


    /**
     * Holds the trimmed amount text from the last withdraw tap; the request sends this string, not
     * the parsed number.
     */
    String amount = "";

    @BindView(R.id.widthdraw_button)
    MButton widthdrawButton;

    @BindView(R.id.card_name)
    EditText card_name;

    @BindView(R.id.widthdraw_money)
    EditText widthdraw_money;

    @BindView(R.id.money_yew)
    TextView money_yew;

    @BindView(R.id.tv_tv_cash)
    TextView tv_tv_cash;


    @BindView(R.id.img_wx_head)
    CustomRoundAngleImageView img_wx_head;

    @BindView(R.id.wx_nick)
    TextView wx_nick;

    @BindView(R.id.navigation_id)
    NavigationView navigation_id;


    /**
     * Balance text taken from the cached base info; it stays null when initView finds no user info
     * or no base info.
     */
    String cash;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_shop;
    }

    @Override
    public void release() {

    }

    @Override
    public void Error(Object... errorMsg) {

    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        navigation_id.setRightBtnHidden(false);
        navigation_id.setStrBtnRight("提现明细");
        // The profile views and the balance are filled only when both user info and the cached
        // base info are present; otherwise they keep their layout defaults.
        if (!UserInfo.UserInfoIsEmpty(this)) {
            BaseInfo baseInfo = Constant.getBaseInfo();
            if (TextValidator.isNonEmpty(baseInfo)) {
                String avatarUrl = baseInfo.getUsers().getAvatarUrl();
                cash = baseInfo.getUsers().getCash();
                String nickName = baseInfo.getUsers().getNickName();
                ImageLoader.getInstance().loadImage(this, avatarUrl, img_wx_head);
                // Joining with "" shows a null nickname as the text "null" instead of throwing.
                wx_nick.setText("" + nickName);
                // The same balance is shown in two views, each with 元 appended.
                tv_tv_cash.setText(cash + "元");
                money_yew.setText(cash + "元");
            }
        }
    }

    @Override
    public void openRecord() {
        Intent intent = new Intent(this, WithdrawRecordActivity.class);
        // Type 2 is not 1, so the record screen shows its second title and requests records of
        // type "2".
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void initData() {
        // The reply comes back under tag "100", which debugWithTag does not handle, so it changes
        // nothing on this screen.
        WalletApi.getInstance(this).loadWithdrawAmounts(this, "100");
    }

    @Override
    public void initListener() {
        // Each watcher also checks the other field, since either may be edited last. Example: name
        // "A" with an empty amount leaves the button off, and typing "5" into the amount turns it
        // on.
        card_name.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Whitespace counts as text here, so a name made of spaces turns the
                        // button on; onClick rejects it after trimming.
                        if (s.length() > 0) {
                            if (widthdraw_money.getText().length() > 0) {
                                widthdrawButton.setButtonAvailable(true);
                            } else {
                                widthdrawButton.setButtonAvailable(false);
                            }

                        } else {
                            widthdrawButton.setButtonAvailable(false);
                        }
                    }
                });
        widthdraw_money.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            if (card_name.getText().length() > 0) {
                                widthdrawButton.setButtonAvailable(true);
                            } else {
                                widthdrawButton.setButtonAvailable(false);
                            }

                        } else {
                            widthdrawButton.setButtonAvailable(false);
                        }
                    }
                });
    }

    @OnClick({R.id.widthdraw_button, R.id.tv_cash})
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than these two do nothing.
        if (id != R.id.tv_cash) {
            if (id == R.id.widthdraw_button) {
                amount = widthdraw_money.getText().toString().trim();
                // Only the name is tested for blank after trimming; the amount only has to be
                // non-empty before it is parsed.
                if (!amount.equals("") && TextValidator.isNotBlank(card_name.getText().toString().trim())) {
                    float amountValue = Float.parseFloat(amount);
                    // Example: "0.00" parses to 0 and shows the insufficient-amount toast, while
                    // "12.5" passes and is sent as the text "12.5".
                    if (amountValue > 0) {
                        WalletApi.getInstance(this).requestCashWithdraw(card_name.getText().toString().trim(), amount, this, "200");
                    } else {
                        ToastUtils.show(this, "提现金额不足");
                    }
                } else {
                    ToastUtils.show(this, "请完善提现信息");
                }


            }
        } else {
            // Fill in the whole available balance, or nothing while it is unknown
            widthdraw_money.setText(cash == null ? "" : cash);
        }

    }

    @Override
    public void debug(Object baseBean) {

    }

    @Override
    public void debugWithTag(Object baseBean, String TAG) {
        // Only the withdrawal reply is handled; other tags are ignored.
        if (TAG.equals("200")) {
            ToastUtils.show(this, "申请成功,请等待审核");
            Intent intent = new Intent();
            // The intent has no component or extras, so any receiver registered for this action
            // gets it.
            intent.setAction(Constant.REC_PAY_OK);
            WithdrawShopActivity.this.sendBroadcast(intent);
            finish();
        }
    }
}
