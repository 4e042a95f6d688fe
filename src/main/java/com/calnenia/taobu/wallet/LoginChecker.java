/*
 * Reports whether the user must log in: when the stored user info is empty it starts
 * WXLoginActivity from the given context and returns true, otherwise false.
 */
package com.calnenia.taobu.wallet;

import android.content.Context;
import android.content.Intent;

import com.calnenia.taobu.mine.login.WXLoginActivity;
import com.calnenia.taobu.mine.model.UserInfo;

public class LoginChecker {
    public static boolean loginRequired(Context context){
        boolean result = false;
        if(UserInfo.UserInfoIsEmpty(context)){
            result = true;
            context.startActivity(new Intent(context,WXLoginActivity.class));
        }
        return result;
    }
}
