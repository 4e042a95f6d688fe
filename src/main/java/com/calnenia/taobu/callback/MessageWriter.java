/*
 * Declares the sink that ToastManager forwards user-facing messages to, with separate normal and
 * error methods.
 */
package com.calnenia.taobu.callback;

public interface MessageWriter {
    void show(Object msg);
    void showError(Object msg);
}
