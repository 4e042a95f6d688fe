/*
 * Shows shop income figures for one of four income types, chosen with tab buttons. loadIncome
 * records the type, starts the spinner and asks WalletApi for data. The result comes back through
 * debugWithTag with tag "100", which stops the spinner, stores it in income and posts to handler;
 * the handler's callback then writes the figures into the bound views. A failure arrives in Error,
 * which stops the spinner and shows a toast. tabOnClick relies on initData having filled
 * tabButtons, and onResume reloads the current type each time the screen returns.
 */
package com.calnenia.taobu.mine.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.mine.model.ShopIncome;
import com.calnenia.taobu.wallet.WalletApi;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.PriceView;

public class ShopDataActivity extends BaseActivity implements View.OnClickListener, Logger {
    @BindView(R.id.expect_income)
    TextView expect_income;//预估收益
    @BindView(R.id.spinnerImageView)
    ImageView spinnerImageView;
    @BindView(R.id.btn_1)
    Button btn_1;
    @BindView(R.id.btn_2)
    Button btn_2;
    @BindView(R.id.btn_3)
    Button btn_3;
    @BindView(R.id.btn_4)
    Button btn_4;
    @BindView(R.id.title_comme)
    TextView title_comme;
    @BindView(R.id.cash)
    PriceView cash;
    @BindView(R.id.last_month_commission)
    PriceView last_month_commission;
    @BindView(R.id.month_commission)
    PriceView month_commission;
    @BindView(R.id.all_count)
    TextView all_count;
    @BindView(R.id.valid_count)
    TextView valid_count;
    @BindView(R.id.order_price)
    PriceView order_price;
    @BindView(R.id.commission)
    PriceView commission;
    @BindView(R.id.self_all_count)
    TextView self_all_count;
    @BindView(R.id.self_valid_count)
    TextView self_valid_count;
    @BindView(R.id.self_order_price)
    PriceView self_order_price;
    @BindView(R.id.self_commission)
    PriceView self_commission;
    /**
     * Latest result from debugWithTag; the handler writes views only when TextValidator.isNonEmpty
     * accepts it.
     */
    ShopIncome income;
    /**
     * Tabs in order btn_1 to btn_4, so index i maps to income type i + 1; null until initData
     * runs.
     */
    Button[] tabButtons;
    /**
     * Income type of the selected tab, 1 to 4. It is reloaded on every resume.
     */
    int incomeType = 1;

    /**
     * Built on the thread that creates the activity, so its callback runs on that thread's looper;
     * the message content is ignored and only the income field is read.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (TextValidator.isNonEmpty(income)) {
                cash.setText(income.getCash() + "");
                // Price fields pass through formatPrice so a blank value shows as "0.00"; counts
                // are shown as returned.
                last_month_commission.setText(formatPrice(income.getLast_month_commission()) + "");
                month_commission.setText(formatPrice(income.getMonth_commission()) + "");
                expect_income.setText(formatPrice(income.getExpect_income()) + "");

                all_count.setText(income.getAll_count() + "");
                valid_count.setText(income.getValid_count() + "");
                order_price.setText(formatPrice(income.getOrder_price()) + "");
                commission.setText(formatPrice(income.getCommission()) + "");

                self_all_count.setText(income.getSelf_all_count() + "");
                self_valid_count.setText(income.getSelf_valid_count() + "");
                self_order_price.setText(formatPrice(income.getSelf_order_price()) + "");
                self_commission.setText(formatPrice(income.getSelf_commission()) + "");
            }
            return false;
        }
    });

    /**
     * Shows the spinner and requests income of the given type. debugWithTag hides the spinner when
     * the "100" result arrives, and Error when the request fails.
     */
    private void loadIncome(int type) {
        incomeType = type;
        showLoading(true);
        WalletApi.getInstance(this).loadShopIncome(type, this, "100");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_data;
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void initData() {
        // This array order fixes the tab-to-type mapping used by tabOnClick.
        tabButtons = new Button[]{btn_1, btn_2, btn_3, btn_4};
    }

    @Override
    public void Error(Object... data) {
        showLoading(false);
        ToastUtils.show(this, "网络不给力，请稍后再试");
    }

    @Override
    @OnClick({R.id.withdraw_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.withdraw_btn) {
            startActivity(new Intent(this, WithdrawShopActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the selected tab's type, for example when returning from
        // WithdrawShopActivity.
        loadIncome(incomeType);
    }

    public void tabOnClick(View view) {
        int id = view.getId();
        // Every tab is reset to the unselected drawable and colour, then the matching one, if any,
        // is restyled as selected. For example, a click on btn_3 matches at i = 2, loads type 3
        // and sets the title to the button text followed by "收益".
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_1));
            tabButtons[i].setTextColor(getResources().getColor(R.color.maincolor));
            if (tabButtons[i].getId() == id) {
                tabButtons[i].setBackground(ContextCompat.getDrawable(this, R.drawable.btn_2));
                tabButtons[i].setTextColor(getResources().getColor(R.color.text_righte));
                // tab position is 0-based, income type starts at 1
                loadIncome(i + 1);
                title_comme.setText(tabButtons[i].getText() + "收益");
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void debug(Object o) {

    }

    /**
     * For example "12.50" is returned unchanged, while a value TextValidator.isNotBlank rejects,
     * such as "", becomes "0.00".
     */
    private String formatPrice(String price) {
        if (TextValidator.isNotBlank(price)) {
            return price;
        }
        return "0.00";
    }

    @Override
    public void debugWithTag(Object o, String tag) {
        // Other tags are ignored; the spinner is hidden here directly, while the view text is
        // updated through the handler.
        if (tag.equals("100")) {
            showLoading(false);
            income = (ShopIncome) o;
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void release() {

    }

    /**
     * The cast needs R.drawable.loading_animation to be an AnimationDrawable. Showing makes the
     * spinner visible and then starts it; hiding stops it and removes it from layout with GONE.
     */
    private void showLoading(boolean show) {
        spinnerImageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) spinnerImageView.getBackground();
        if (show) {
            spinnerImageView.setVisibility(View.VISIBLE);
            animationDrawable.start();
        } else {
            animationDrawable.stop();
            spinnerImageView.setVisibility(View.GONE);
        }
    }
}
