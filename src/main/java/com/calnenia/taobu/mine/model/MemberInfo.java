/*
 * Serializable holder of an integer code, a message and an untyped payload. Callers must cast what
 * getReturnData gives back.
 */
package com.calnenia.taobu.mine.model;

import android.content.Context;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    public int code;
    private Context context;
    public Object data;
    public String msg;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Returns the data field despite the accessor name; it is null until setReturnData runs.
     */
    public Object getReturnData() {
        return this.data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReturnData(Object data) {
        this.data = data;
    }

    /**
     * Only the payload is printed; code and msg are left out.
     */
    public String toString() {
        return "MemberInfo{returnData='" + this.data + '\'' + '}';
    }
}
