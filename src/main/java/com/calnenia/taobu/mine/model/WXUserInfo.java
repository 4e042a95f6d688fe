/*
 * Plain holder set through its setters; the constructor takes a context but keeps nothing from it.
 */
package com.calnenia.taobu.mine.model;

import android.content.Context;

import com.calnenia.taobu.utils.SerialCache;

/**
 * The account a login is made with: a phone number and password, or the code of a WeChat
 * authorization.
 */
public class WXUserInfo {
    private String phone;
    private String password;
    private String code;

    public WXUserInfo(Context context) {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Removes only SerialCache's WeChat-user entry; unlike UserInfo.clearUserInfo, it leaves the
     * UserInfo store and the loaded user data in place.
     */
    public static void clearWXUserInfo(Context context) {
        SerialCache.clearWXUser(context);
    }
}
