/*
 * Receives a single untyped value, which implementers must cast themselves.
 */
package com.calnenia.httplbrary.client;

public interface ValueListener {
    void onValue(Object value);
}
