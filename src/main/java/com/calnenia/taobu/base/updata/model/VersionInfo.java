/*
 * Serializable holder for the server's update description, filled through setters and read through
 * getters; UpdateChecker reads four of its fields to decide on and show an update prompt.
 */
package com.calnenia.taobu.base.updata.model;

import java.io.Serializable;

/**
 * description：更新信息实体类
 */
public class VersionInfo implements Serializable{
    private String id;
    /**
     * Parsed as an integer and compared with the installed versionCode, so it must hold digits
     * only, apart from surrounding spaces.
     */
    private String update_version;
    /**
     * Shown as the body text of the update dialog.
     */
    private String update_content;
    /**
     * Value 3 lets the user turn further prompts off; for both 2 and 3, cancelling sets the
     * reminder preference.
     */
    private String update_model;
    private String version_name;
    private String qq_market_version;
    private String bargain_status;
    private String market_adr;
    private String local_adr;
    /**
     * Passed to UpdateDialog as its mode: 2 and 3 add a cancel button, 1 offers only the confirm
     * button, and a blank value shows no dialog.
     */
    private String update_method;

    public String getBargain_status() {
        return bargain_status;
    }

    public String getId() {
        return id;
    }

    public String getLocal_adr() {
        return local_adr;
    }

    public String getMarket_adr() {
        return market_adr;
    }

    public String getQq_market_version() {
        return qq_market_version;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getUpdate_method() {
        return update_method;
    }

    public String getUpdate_model() {
        return update_model;
    }

    public String getUpdate_version() {
        return update_version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setBargain_status(String bargain_status) {
        this.bargain_status = bargain_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocal_adr(String local_adr) {
        this.local_adr = local_adr;
    }

    public void setMarket_adr(String market_adr) {
        this.market_adr = market_adr;
    }

    public void setQq_market_version(String qq_market_version) {
        this.qq_market_version = qq_market_version;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public void setUpdate_method(String update_method) {
        this.update_method = update_method;
    }

    public void setUpdate_model(String update_model) {
        this.update_model = update_model;
    }

    public void setUpdate_version(String update_version) {
        this.update_version = update_version;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
