/*
 * Read-only record of one promoted order as the server reports it. It has getters only; the
 * amounts arrive as strings and the group success time as a long.
 */
package com.calnenia.taobu.shop.model;

import java.io.Serializable;

/**
 * An order the user placed through a promotion link. order_amount in yuan, promotion_amount the
 * commission in yuan, order_group_success_time in seconds.
 */
public class OrderBean implements Serializable {
    private String goods_thumbnail_url;
    private String goods_name;
    private String order_sn;
    /**
     * Kept as text in yuan, so any sum or comparison needs parsing first; e.g. "12.50" is twelve
     * and a half yuan.
     */
    private String order_amount;
    private String promotion_amount;
    /**
     * Seconds, not milliseconds: multiply by 1000 before passing it to java.util.Date, as the
     * detail screen does for coupon times.
     */
    private long order_group_success_time;
    private String order_status_desc;

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getPromotion_amount() {
        return promotion_amount;
    }

    public long getOrder_group_success_time() {
        return order_group_success_time;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }
}
