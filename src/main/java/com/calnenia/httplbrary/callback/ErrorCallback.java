/*
 * A single-method callback that takes any number of untyped arguments and can be written as a
 * lambda.
 */
package com.calnenia.httplbrary.callback;

@FunctionalInterface
public interface ErrorCallback {
    void Error(Object... args);
}
