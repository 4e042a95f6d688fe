/*
 * Declares a logging contract for plain debug output, tagged debug output and varargs error
 * reporting.
 */
package com.calnenia.taobu.callback;

public interface Logger {
    void debug(Object msg);
    void debugWithTag(Object msg,String tag);
    void Error(Object... objs);

}
