/*
 * Read-only goods entry of a list, as the server sends it. Prices, coupon and commission are
 * whole-number longs, so no rounding happens before display.
 */
package com.calnenia.taobu.shop.model;

import java.io.Serializable;

/**
 * A goods of a list. Prices are in fen; promotion_rate is the commission in thousandths of the
 * price.
 */
public class TopGoodsBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_thumbnail_url;
    private String goods_pic;
    private String sales_tip;
    /**
     * Lowest group price in fen: 1990 stands for 19.90 yuan.
     */
    private long min_group_price;
    private long coupon_discount;
    /**
     * Thousandths of the price: a rate of 50 on a 1000 fen price gives 1000 × 50 / 1000 = 50 fen
     * commission.
     */
    private long promotion_rate;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getSales_tip() {
        return sales_tip;
    }

    public long getMin_group_price() {
        return min_group_price;
    }

    public long getCoupon_discount() {
        return coupon_discount;
    }

    public long getPromotion_rate() {
        return promotion_rate;
    }
}
