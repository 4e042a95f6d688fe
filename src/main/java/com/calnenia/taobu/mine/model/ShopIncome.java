/*
 * Holds income and order figures as a flat set of fields. Counts are ints and money amounts are
 * Strings. Four totals have a self_ counterpart: all_count, commission, order_price and
 * valid_count. Nothing here derives one field from another, and each getter returns exactly what
 * its setter stored.
 */
package com.calnenia.taobu.mine.model;

public class ShopIncome {
    /**
     * Int fields default to 0, so a 0 here may only mean that the setter was never called.
     */
    private int all_count;
    /**
     * Money values are Strings with no numeric checks; parse them before arithmetic, since joining
     * "1.5" and "2" as strings gives "1.52".
     */
    private String cash;
    private String commission;
    private String expect_income;
    private String last_month_commission;
    private String month_commission;
    private String order_price;
    /**
     * The self_ fields are separate values, not subsets computed from the totals, and nothing
     * keeps the two consistent.
     */
    private int self_all_count;
    private String self_commission;
    private String self_order_price;
    private int self_valid_count;
    /**
     * Independent of all_count, with no check that it stays at or below it.
     */
    private int valid_count;

    public int getAll_count() {
        return this.all_count;
    }

    public String getCash() {
        return this.cash;
    }

    public String getCommission() {
        return this.commission;
    }

    public String getExpect_income() {
        return this.expect_income;
    }

    public String getLast_month_commission() {
        return this.last_month_commission;
    }

    public String getMonth_commission() {
        return this.month_commission;
    }

    public String getOrder_price() {
        return this.order_price;
    }

    public int getSelf_all_count() {
        return this.self_all_count;
    }

    public String getSelf_commission() {
        return this.self_commission;
    }

    public String getSelf_order_price() {
        return this.self_order_price;
    }

    public int getSelf_valid_count() {
        return this.self_valid_count;
    }

    public int getValid_count() {
        return this.valid_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setExpect_income(String expect_income) {
        this.expect_income = expect_income;
    }

    public void setLast_month_commission(String last_month_commission) {
        this.last_month_commission = last_month_commission;
    }

    public void setMonth_commission(String month_commission) {
        this.month_commission = month_commission;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setSelf_all_count(int self_all_count) {
        this.self_all_count = self_all_count;
    }

    public void setSelf_commission(String self_commission) {
        this.self_commission = self_commission;
    }

    public void setSelf_order_price(String self_order_price) {
        this.self_order_price = self_order_price;
    }

    public void setSelf_valid_count(int self_valid_count) {
        this.self_valid_count = self_valid_count;
    }

    public void setValid_count(int valid_count) {
        this.valid_count = valid_count;
    }
}
