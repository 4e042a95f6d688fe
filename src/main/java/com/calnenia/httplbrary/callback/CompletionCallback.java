/*
 * An empty marker interface that declares no methods to implement.
 */
package com.calnenia.httplbrary.callback;

public interface CompletionCallback {

}
