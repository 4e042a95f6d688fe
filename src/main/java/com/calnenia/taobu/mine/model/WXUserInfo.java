package com.calnenia.taobu.mine.model;

import android.content.Context;

import com.calnenia.taobu.utils.SerialCache;
import com.google.gson.Gson;

/**
 * The account a login is made with: a phone number and password, or the code of a WeChat
 * authorization. After a successful login LoginService keeps it (without the password) until
 * logout clears it.
 */
public class WXUserInfo {
    private transient Context context;
    private String phone;
    private transient String password;
    private String code;

    public WXUserInfo(Context context) {
        this.context = context;
    }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public void updateWXUserInfo() {
        SerialCache.saveWXUser(context, new Gson().toJson(this));
    }

    public static void clearWXUserInfo(Context context) {
        SerialCache.clearWXUser(context);
    }
}
