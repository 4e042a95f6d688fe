/*
 * Shows how far friends' help for one goods has got. The progress is fetched in onResumeReady
 * rather than initData, so it is asked for again each time BaseActivity calls that method.
 * debugWithTag redraws the bar and the text from the answer. The share button forwards the id to
 * ShareGoodsActivity.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.model.GoodDetailBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.CustomRoundAngleImageView;

/**
 * The user's help of a free goods (extra goods_id): how many friends helped and how many are
 * still needed. The button shares the goods to ask friends for help.
 */
public class HelpGoodsDetailProgress extends BaseActivity implements Logger {

    CustomRoundAngleImageView iv_img;
    TextView goods_name;
    TextView helptag;
    LinearLayout ll_share;
    Button btn_stare;
    ProgressBar progress_bar;

    private String goodsId;

    @Override
    public void initExtra() {
        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_goods_progress;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onResumeReady() {
        GoodsRequest.getInstance(this).getHelpProgress(goodsId, this, "0");
    }

    public void onClick(View v) {
        // Only btn_stare is handled; other clicks do nothing.
        if (v.getId() == R.id.btn_stare) {
            Intent intent = new Intent(this, ShareGoodsActivity.class);
            intent.putExtra("goods_id", goodsId);
            startActivity(intent);
        }
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        if (isDestroyed()) {
            return;
        }
        GoodDetailBean detail = (GoodDetailBean) msg;
        ImageLoader.getInstance().loadImage(this, detail.getGoods_image_url(), iv_img);
        goods_name.setText(detail.getGoods_name());
        // Max is the needed count and progress is the count so far, so the bar fills in
        // proportion.
        progress_bar.setMax(detail.getHelp_need());
        progress_bar.setProgress(detail.getHelp_num());
        // E.g. need 5 and helped 3 give left 2, and the share row stays; helped 5 or more makes
        // left 0 or less, which shows success and hides the share row.
        int left = detail.getHelp_need() - detail.getHelp_num();
        if (left > 0) {
            helptag.setText("已有" + detail.getHelp_num() + "位好友助力，还差" + left + "位");
            ll_share.setVisibility(View.VISIBLE);
        } else {
            helptag.setText("助力成功，商品免费送给你");
            ll_share.setVisibility(View.GONE);
        }
    }

    @Override
    public void debug(Object msg) {
        if (!isDestroyed()) {
            ToastUtils.show(this, String.valueOf(msg));
        }
    }

    @Override
    public void Error(Object... objs) {
        if (!isDestroyed()) {
            ToastUtils.show(this, "网络不给力，请稍后再试");
        }
    }
}
