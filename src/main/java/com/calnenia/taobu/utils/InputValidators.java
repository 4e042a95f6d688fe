/*
 * Factory methods that build RegexpValidator instances, each pairing a localized error message
 * with a pattern.
 */
package com.calnenia.taobu.utils;

import android.content.Context;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.materialedittext.validator.RegexpValidator;

public class InputValidators {

    /**
     * 创建一个文本非空的检验器
     */
    public static RegexpValidator createNonEmptyValidator(Context context) {
        return new RegexpValidator(context.getResources().getString(R.string.can_not_be_empty), "[^\\s]{1,}");
    }

    /**
     * 创建一个输入的字符串是手机号的校验器
     */
    public static RegexpValidator createPhoneValidator(Context context) {
        // Eleven digits whose first is 1-9, e.g. "12345678901"; ten digits or a leading 0 fail.
        return new RegexpValidator(context.getResources().getString(R.string.edit_invalid_format), "^(([1-9][0-9]))\\d{9}$");
    }
}
