/*
 * Gives the order number input a clear button. A TextWatcher ties the button's visibility to the
 * text, and tapping the button empties the field. Emptying the field fires the watcher again,
 * which hides the button.
 */
package com.calnenia.taobu.mine.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;

/**
 * 订单兑换: the order number to exchange is typed in; the clear button shows while there is text
 * and empties the input.
 */
public class OrderDuiHuanActivity extends BaseActivity {

    EditText et_input_order;
    ImageView clean_search_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_duihuan;
    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        // Hidden at start because the field begins empty and afterTextChanged only runs on the
        // first change.
        clean_search_tv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        et_input_order.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the setText("") below, so clearing the field
                // also hides the button.
                clean_search_tv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clean_search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input_order.setText("");
            }
        });
    }
}
