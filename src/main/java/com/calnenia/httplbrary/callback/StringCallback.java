/*
 * A lambda-friendly callback that hands a single String result to onResult.
 */
package com.calnenia.httplbrary.callback;

@FunctionalInterface
public interface StringCallback {
    void onResult(String string);
}
