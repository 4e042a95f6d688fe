/*
 * Declares the output sink that LogManager forwards normal and error messages to.
 */
package com.calnenia.taobu.callback;

public interface LogWriter {
    void print(Object msg);
    void printError(Object msg);
}
