/*
 * Holds one goods category as the server sends it: an id and a display name filled through
 * setters, plus a select flag that starts out false.
 */
package com.calnenia.taobu.shop.model;

import java.io.Serializable;

/**
 * A goods category (opt) as the server names it.
 */
public class GoodsOptBean implements Serializable {
    private String opt_id;
    private String opt_name;
    private boolean select;

    public String getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(String opt_id) {
        this.opt_id = opt_id;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }

    public boolean isSelect() {
        return select;
    }
}
