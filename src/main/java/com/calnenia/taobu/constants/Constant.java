/*
 * The action strings are plain constants that senders and receivers must match exactly. baseInfo
 * lives only in this static field, so it is lost when the process ends and starts null again.
 */
package com.calnenia.taobu.constants;

import com.calnenia.taobu.base.bean.BaseInfo;

/**
 * Broadcast actions the screens exchange, and the user's data as last loaded from the server.
 */
public class Constant {
    public static final String REC_PAY_OK = "com.calnenia.taobu.action.PAY_OK";
    public static final String REC_LOGON_OK = "com.calnenia.taobu.action.LOGON_OK";
    public static final String REC_BINDPHONE_OK = "com.calnenia.taobu.action.BINDPHONE_OK";
    public static final String REC_QUIT_OK = "com.calnenia.taobu.action.QUIT_OK";

    private static BaseInfo baseInfo;

    /**
     * Null until LoginService has loaded the user's data, and again after logout.
     */
    public static BaseInfo getBaseInfo() {
        return baseInfo;
    }

    /**
     * Passing null is how logout clears it, as UserInfo.clearUserInfo does.
     */
    public static void setBaseInfo(BaseInfo info) {
        baseInfo = info;
    }
}
