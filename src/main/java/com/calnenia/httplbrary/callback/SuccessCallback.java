/*
 * A lambda-friendly callback that hands a single String to its Success method.
 */
package com.calnenia.httplbrary.callback;

@FunctionalInterface
public interface SuccessCallback {
    void Success(String string);
}
