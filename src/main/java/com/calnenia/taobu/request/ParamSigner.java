/*
 * Every request map passes through sign before it is sent. The parameters are copied into a
 * TreeMap so iteration follows key order. Token and timestamp are added before hashing so both are
 * covered by the digest. sign is added last, so it is never part of its own input.
 */
package com.calnenia.taobu.request;

import android.content.Context;

import com.calnenia.taobu.application.GlobalApplication;
import com.calnenia.taobu.mine.model.UserInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adds the logged-in user's token and a timestamp to the request parameters, then "sign": the MD5
 * (hex) of all parameters as key=value& in key order. The server checks the sign and knows the
 * user by the token.
 */
public class ParamSigner {

    public static Map sign(Map params) {
        TreeMap<String, Object> signed = new TreeMap<>();
        // The caller's map is copied, not changed; a null map signs only token and timestamp.
        if (params != null) signed.putAll(params);
        Context context = GlobalApplication.getAppContext();
        if (context != null && !UserInfo.UserInfoIsEmpty(context)) {
            signed.put("token", UserInfo.getUserInfo(context).getToken());
        }
        // Whole seconds: for example, 12345678 ms becomes "12345".
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        signed.put("sign", md5(join(signed)));
        return signed;
    }

    private static String join(Map<String, Object> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            // Each value is appended as its string form, and the trailing & stays in the hashed
            // text, so {a=1, b=2} gives "a=1&b=2&".
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 makes the digest read as positive, and %032x pads with leading zeros so the
            // result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Java platforms are required to support MD5 and UTF-8, so this is rethrown unchecked
            // instead of declared.
            throw new IllegalStateException(e);
        }
    }
}
