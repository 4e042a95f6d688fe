/*
 * Has the same code, message and payload shape as MemberInfo, but the payload is a primitive int,
 * so it reads 0 rather than null until set.
 */
package com.calnenia.taobu.mine.model;

import android.content.Context;

import java.io.Serializable;

public class MemberUserInfo implements Serializable {
    public int code;
    private Context context;
    public int data;
    public String msg;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getReturnData() {
        return this.data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReturnData(int data) {
        this.data = data;
    }

    /**
     * Prints only the payload in quotes, e.g. 5 gives MemberInfo{returnData='5'}.
     */
    public String toString() {
        return "MemberInfo{returnData='" + this.data + '\'' + '}';
    }
}
