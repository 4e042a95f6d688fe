/*
 * Holds one process-wide instance, created lazily with double-checked locking, and forwards print
 * and printError to whichever LogWriter was set last.
 */
package com.calnenia.taobu.callback;

public class LogManager {
    public static LogManager instance;
    public LogWriter writer;

    public static LogManager getInstance(){
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * setWriter must be called first; while writer is still null, this method and print throw
     * NullPointerException.
     */
    public void printError(Object msg){
        writer.printError(msg);
    }

    public void setWriter(LogWriter writer) {
        this.writer = writer;
    }

    public void print(Object msg){
        writer.print(msg);
    }
}
