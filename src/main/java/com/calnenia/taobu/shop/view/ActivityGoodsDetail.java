/*
 * Shows one goods fetched by id and lets the user buy it or share it. initExtra reads the id,
 * initData asks GoodsRequest for the detail with this activity as the Logger callback, and
 * debugWithTag fills every view and keeps the bean in detail. buy reads that bean, so buying does
 * nothing until the response has arrived. Sharing only forwards the id, since ShareGoodsActivity
 * loads the goods itself. showPictures is static and is reused by the help and share screens.
 */
package com.calnenia.taobu.shop.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.calc.PromotionCalc;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.model.GoodDetailBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.MoneyFormatter;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.PriceView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A goods (extra goods_id): its prices, coupon, sales and pictures. Buying opens the goods'
 * promotion link with the coupon; sharing opens ShareGoodsActivity.
 */
public class ActivityGoodsDetail extends BaseActivity implements Logger {

    ImageView back;
    PriceView afterprice;
    PriceView oldprice;
    TextView sales_tip;
    TextView goods_name;
    TextView goods_desc;
    TextView tv_coupon_remain_quantity;
    TextView starttime_endtime;
    TextView tv_coupon_count;
    TextView tv_coupon_discount;
    TextView tv_promotion_btn2;
    PriceView buy_price;
    PriceView share_price;
    LinearLayout image_list;
    RelativeLayout title_rel;
    RelativeLayout rel_banner;
    NestedScrollView nestedScrollView;
    TextView title_tv;

    /**
     * Set once from the intent; null when the extra is missing, and passed on as is to every
     * request and to the share screen.
     */
    private String goodsId;
    /**
     * Null until debugWithTag runs; buy checks it so that early taps are ignored.
     */
    private GoodDetailBean detail;

    @Override
    public void initExtra() {
        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        title_tv.setText("商品详情");
    }

    @Override
    public void initData() {
        // The tag "0" comes back in debugWithTag, which ignores it, since only one request is made
        // here.
        GoodsRequest.getInstance(this).getGoodsDetail(goodsId, this, "0");
    }

    @Override
    public void initListener() {
    }

    /**
     * Every id not matched below ends in buy, so a new clickable view added to the layout will buy
     * unless it gets its own branch.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.home) {
            // the home screen, by name: it hosts the Shop tab this screen is reached from
            Intent intent = new Intent().setClassName(this, "com.calnenia.taobu.MainActivityM");
            // CLEAR_TOP together with SINGLE_TOP returns to the existing home activity and
            // finishes the screens above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (id == R.id.share_rel) {
            Intent intent = new Intent(this, ShareGoodsActivity.class);
            intent.putExtra("goods_id", goodsId);
            startActivity(intent);
        } else {
            // the coupon and the buy buttons
            buy();
        }
    }

    private void buy() {
        if (detail == null) {
            return;
        }
        // ACTION_VIEW lets the system pick an app for the link; when none is installed,
        // startActivity throws ActivityNotFoundException, which is shown as a toast asking for a
        // browser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getShort_url())));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, "请先安装浏览器");
        }
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        // The response can arrive after the screen is finished, and touching the views is then
        // skipped.
        if (isDestroyed()) {
            return;
        }
        detail = (GoodDetailBean) msg;
        long price = detail.getMin_group_price();
        // One after-coupon price feeds the big price, the buy button and the share earnings, so
        // all three agree; the old price shows min_group_price unchanged.
        long afterCoupon = PromotionCalc.afterCoupon(price, detail.getCoupon_discount());
        afterprice.setText(MoneyFormatter.formatMoneySafe(afterCoupon));
        oldprice.setText(MoneyFormatter.formatMoneySafe(price));
        buy_price.setText(MoneyFormatter.formatMoneySafe(afterCoupon));
        // The share earnings are computed from the after-coupon price, not the list price, using
        // the goods' promotion_rate.
        share_price.setText(MoneyFormatter.formatMoneySafe(PromotionCalc.calculate(afterCoupon, detail.getPromotion_rate())));
        sales_tip.setText("已售" + detail.getSales_tip() + "件");
        goods_name.setText(detail.getGoods_name());
        goods_desc.setText(detail.getGoods_desc());
        tv_coupon_discount.setText(MoneyFormatter.formatMoneySafe(detail.getCoupon_discount()) + "元券");
        tv_coupon_count.setText("共" + detail.getCoupon_total_quantity() + "张");
        tv_coupon_remain_quantity.setText("剩余" + detail.getCoupon_remain_quantity() + "张");
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // Coupon times are seconds; multiplying by 1000 turns them into the milliseconds Date
        // expects.
        starttime_endtime.setText("使用期限：" + format.format(new Date(detail.getCoupon_start_time() * 1000))
                + "-" + format.format(new Date(detail.getCoupon_end_time() * 1000)));
        // A zero or negative coupon discount hides the whole coupon block.
        findViewById(R.id.coupon_rel).setVisibility(detail.getCoupon_discount() > 0 ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().loadImage(this, detail.getGoods_image_url(), (ImageView) findViewById(R.id.banner_img));
        showPictures(image_list, detail.getGoods_gallery_urls());
    }

    /**
     * Puts one full-width picture per url into list.
     */
    static void showPictures(LinearLayout list, List<String> urls) {
        // Cleared first, so a second call replaces the pictures instead of appending to them; a
        // null list leaves the container empty.
        list.removeAllViews();
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            ImageView picture = new ImageView(list.getContext());
            // adjustViewBounds with match-parent width and wrap-content height keeps each
            // picture's aspect ratio at full width.
            picture.setAdjustViewBounds(true);
            list.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageLoader.getInstance().loadImage(list.getContext(), url, picture);
        }
    }

    @Override
    public void debug(Object msg) {
        if (!isDestroyed()) {
            // debug carries a server message, which is shown as is; Error only says the network
            // failed.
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
