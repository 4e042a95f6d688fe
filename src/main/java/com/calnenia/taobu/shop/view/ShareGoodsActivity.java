/*
 * Builds a share card for one goods and copies its text on a tap. initData fetches the detail by
 * id, and debugWithTag writes the name, both prices, the link and the pictures into the views. The
 * copied text is built from those views' current text rather than from a kept bean, so it carries
 * the same labels the card shows.
 */
package com.calnenia.taobu.shop.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.calc.PromotionCalc;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.model.GoodDetailBean;
import com.calnenia.taobu.utils.MoneyFormatter;
import com.calnenia.taobu.utils.ToastUtils;

/**
 * The share card of a goods (extra goods_id): pictures, name, prices and its link. A tap on the
 * card copies the share text, to be pasted to friends.
 */
public class ShareGoodsActivity extends BaseActivity implements Logger {

    LinearLayout share_image_list;
    LinearLayout lin_share;
    TextView goods_name;
    TextView min_group_price;
    TextView coupon_total_price;
    TextView short_url;

    private String goodsId;

    @Override
    public void initExtra() {
        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_goods;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        GoodsRequest.getInstance(this).getGoodsDetail(goodsId, this, "0");
    }

    @Override
    public void initListener() {
        lin_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is empty until the detail arrives, so taps before that copy nothing.
                if (short_url.getText().length() == 0) {
                    return;
                }
                // Four lines: name, original price, after-coupon price and link.
                String text = goods_name.getText() + "\n" + min_group_price.getText() + "\n"
                        + coupon_total_price.getText() + "\n" + short_url.getText();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "share" names the clip; the text is what gets pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
                ToastUtils.show(ShareGoodsActivity.this, "分享文案已复制，快去粘贴给好友吧");
            }
        });
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        if (isDestroyed()) {
            return;
        }
        GoodDetailBean detail = (GoodDetailBean) msg;
        goods_name.setText(detail.getGoods_name());
        min_group_price.setText("原价：¥" + MoneyFormatter.formatMoneySafe(detail.getMin_group_price()));
        // After-coupon price, computed the same way as on the detail screen.
        coupon_total_price.setText("券后价：¥" + MoneyFormatter.formatMoneySafe(
                PromotionCalc.afterCoupon(detail.getMin_group_price(), detail.getCoupon_discount())));
        short_url.setText(detail.getShort_url());
        // Reuses the detail screen's picture list, which is cleared first and stays empty for a
        // null list.
        ActivityGoodsDetail.showPictures(share_image_list, detail.getGoods_gallery_urls());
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
