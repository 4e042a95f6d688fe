/*
 * Holds goods data filled by Gson from goods_detail and help_progress replies. There are getters
 * and no setters, so values only come from parsing. Any field missing from a reply keeps its
 * default of null or 0.
 */
package com.calnenia.taobu.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * One goods with its pictures, coupon and promotion link. Prices in fen, times in seconds,
 * promotion_rate in thousandths. help_need friends must help before a free goods is the user's;
 * help_num of them have (help_progress only).
 */
public class GoodDetailBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_desc;
    private String goods_image_url;
    private List<String> goods_gallery_urls;
    private String sales_tip;
    /**
     * Fen: for example, 1990 means 19.90 yuan.
     */
    private long min_group_price;
    private long coupon_discount;
    /**
     * remain out of total gives the coupons left; for example, 40 of 100.
     */
    private int coupon_total_quantity;
    private int coupon_remain_quantity;
    /**
     * Seconds, so multiply by 1000 before passing the value to Date or Calendar.
     */
    private long coupon_start_time;
    private long coupon_end_time;
    /**
     * Thousandths: for example, 150 means 15.0%.
     */
    private long promotion_rate;
    private String short_url;
    /**
     * Progress is help_num out of help_need; for example, 3 of 5 means two more friends must help.
     */
    private int help_need;
    private int help_num;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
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

    public int getCoupon_total_quantity() {
        return coupon_total_quantity;
    }

    public int getCoupon_remain_quantity() {
        return coupon_remain_quantity;
    }

    public long getCoupon_start_time() {
        return coupon_start_time;
    }

    public long getCoupon_end_time() {
        return coupon_end_time;
    }

    public long getPromotion_rate() {
        return promotion_rate;
    }

    public String getShort_url() {
        return short_url;
    }

    public int getHelp_need() {
        return help_need;
    }

    public int getHelp_num() {
        return help_num;
    }
}
