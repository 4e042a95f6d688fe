/*
 * Holds one VIP payment option as plain fields with getters and setters. Price and vip_time are
 * text while days is an int, and nothing here ties days to vip_time.
 */
package com.calnenia.taobu.mine.model;

public class VipPayBean {
    private String created_at;
    /**
     * Defaults to 0 if setDays is never called.
     */
    private int days;
    private int id;
    private int is_hot;
    /**
     * This is the only camelCase field name here; the others are snake_case.
     */
    private String payType;
    /**
     * Stored as text, not a number; parse it before comparing, because "100" orders before "99" as
     * a string.
     */
    private String price;
    private int sort;
    private int status;
    private String title;
    private String updated_at;
    /**
     * A separate text value: setDays does not update it, and setVip_time does not update days.
     */
    private String vip_time;

    public String getCreated_at() {
        return this.created_at;
    }

    public int getDays() {
        return this.days;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_hot() {
        return this.is_hot;
    }

    public String getPayType() {
        return this.payType;
    }

    public String getPrice() {
        return this.price;
    }

    public int getSort() {
        return this.sort;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public String getVip_time() {
        return this.vip_time;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }
}
