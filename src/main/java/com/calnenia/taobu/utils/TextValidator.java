/*
 * Static string checks: a phone-number pattern, a not-blank test and a not-null-or-empty test.
 */
package com.calnenia.taobu.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 检测给定字符串的有效性
 */
public class TextValidator {
	/**
	 * 判断一个给定的字符串是不是手机号
	 * @param phoneNumber 输入的字符串
	 * @return true, 手机号
	 */
	public static boolean isPhoneNumber(String phoneNumber) {
        // The blank check runs first, so null never reaches the matcher.
        if(!isNotBlank(phoneNumber)){
            return false;
        }
        // Same rule as the phone validator in InputValidators: eleven digits with the first in
        // 1-9.
        Pattern pattern = Pattern.compile("^(([1-9][0-9]))\\d{9}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

	/**
	 * 检查指定的字符串不为null且不为空白串
	 * @param value 待检测的字符串
	 * @return true, 不为null且长度不为0
	 */
    public static boolean isNotBlank(String value){
    	if(value == null){
			return false;
		}
    	if(TextUtils.isEmpty(value)){
			return false;
		}
    	if(value.trim().equals("")){
			return false;
		}
    	// The text "null" also counts as blank, e.g. " null " returns false.
    	if(value.trim().equals("null")){
    		return false;
    	}
    	if(value.trim().length() == 0){
			return false;
		}
    	return true;
    }
    
    /**
     * 检查输入的字符串是否是非空字符串
     * @param object 输入的字符串
     * @return true, 非空字符串
     */
    public static boolean isNonEmpty(Object object){
    	// Only null and exactly "" fail; " " and "null" pass, unlike with isNotBlank.
    	return  !(null == object || object.equals(""));
    }
    
}
