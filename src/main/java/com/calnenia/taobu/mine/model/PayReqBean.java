/*
 * Read-only holder of the seven fields of a WeChat pay request, each matching one field of the
 * opensdk's PayReq; with no setters, they are set only by reflection.
 */
package com.calnenia.taobu.mine.model;

/**
 * The WeChat pay request go_pay answers with (a prepaid order), as the opensdk's PayReq takes it.
 */
public class PayReqBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packagevalue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getSign() {
        return sign;
    }
}
