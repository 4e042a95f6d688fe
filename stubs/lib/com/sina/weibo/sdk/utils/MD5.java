// Stands in for the Weibo SDK's digest helper (com.sina.weibo.sdk.utils.MD5), not served by the
// package registries here; SignatureChecker compares its result with a lower-case hex digest.
package com.sina.weibo.sdk.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * The MD5 of the bytes as 32 lower-case hex digits.
     */
    public static String hexdigest(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
