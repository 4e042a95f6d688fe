/*
 * Holds one Recharge entry as plain fields with getters and setters. Prices and bean amounts are
 * kept as Strings and the flags as ints, with no parsing or validation, so callers must convert
 * them before doing arithmetic. The boolean check is the only field with an is-style getter.
 */
package com.calnenia.taobu.mine.model;

public class Recharge {
    private String beans;
    /**
     * Defaults to false, and setCheck is the only place here that changes it.
     */
    private boolean check;
    private String created_at;
    private String handsel_beans;
    private int id;
    /**
     * Stored as an int, not a boolean; this class gives its values no meaning.
     */
    private int is_hot;
    /**
     * Kept as text, so compare or add it only after parsing, since string order differs from
     * numeric order ("10" sorts before "9").
     */
    private String recharge_price;
    /**
     * A plain int; no ordering is applied anywhere in this class.
     */
    private int sort;
    private int status;
    private String title;
    private String updated_at;

    public String getBeans() {
        return this.beans;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public String getHandsel_beans() {
        return this.handsel_beans;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_hot() {
        return this.is_hot;
    }

    public String getRecharge_price() {
        return this.recharge_price;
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

    public boolean isCheck() {
        return this.check;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setHandsel_beans(String handsel_beans) {
        this.handsel_beans = handsel_beans;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setRecharge_price(String recharge_price) {
        this.recharge_price = recharge_price;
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
}
