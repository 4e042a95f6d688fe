/*
 * Shows a free goods that friends can help the user claim. initData fetches the detail by id, and
 * debugWithTag fills the views once without keeping the bean; the button text shows how many
 * helpers the goods needs. The button opens HelpGoodsDetailProgress with the same id, but only
 * when LoginChecker does not ask for a login first.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.calc.PromotionCalc;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.model.GoodDetailBean;
import com.calnenia.taobu.utils.MoneyFormatter;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.PriceView;
import com.calnenia.taobu.wallet.LoginChecker;

/**
 * A free goods (extra goods_id): friends' help makes it the user's. The button starts the help
 * and shows its progress (HelpGoodsDetailProgress), once the user has logged in.
 */
public class HelpGoodsDetail extends BaseActivity implements Logger {

    ImageView back;
    PriceView afterprice;
    PriceView oldprice;
    TextView more_goods;
    TextView sales_tip1;
    TextView goods_name;
    TextView goods_desc;
    TextView tv_coupon_remain_quantity;
    LinearLayout image_list;
    RelativeLayout rl_share;
    Button promotion_btn;

    private String goodsId;

    @Override
    public void initExtra() {
        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_goods_detail;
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
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.promotion_btn) {
            // A true result means a login is needed, and the progress screen is not opened.
            if (LoginChecker.loginRequired(this)) {
                return;
            }
            Intent intent = new Intent(this, HelpGoodsDetailProgress.class);
            intent.putExtra("goods_id", goodsId);
            startActivity(intent);
        } else {
            // back, and more_goods: the free goods list this was opened from
            finish();
        }
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        // Responses that arrive after the screen is gone are dropped.
        if (isDestroyed()) {
            return;
        }
        GoodDetailBean detail = (GoodDetailBean) msg;
        // Same after-coupon arithmetic as ActivityGoodsDetail; the old price shows min_group_price
        // unchanged.
        afterprice.setText(MoneyFormatter.formatMoneySafe(PromotionCalc.afterCoupon(detail.getMin_group_price(), detail.getCoupon_discount())));
        oldprice.setText(MoneyFormatter.formatMoneySafe(detail.getMin_group_price()));
        // Here the sales count is worded as goods already given away, and the remaining coupon
        // count as goods left.
        sales_tip1.setText("已送出" + detail.getSales_tip() + "件");
        goods_name.setText(detail.getGoods_name());
        goods_desc.setText(detail.getGoods_desc());
        tv_coupon_remain_quantity.setText("仅剩" + detail.getCoupon_remain_quantity() + "件");
        // E.g. a help_need of 5 reads as five friends helping to get the goods free.
        promotion_btn.setText(detail.getHelp_need() + "位好友助力，免费领");
        // Reuses the detail screen's picture list, which clears old pictures and stays empty for a
        // null list.
        ActivityGoodsDetail.showPictures(image_list, detail.getGoods_gallery_urls());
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
