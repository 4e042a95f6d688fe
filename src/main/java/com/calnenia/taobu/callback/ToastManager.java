/*
 * Holds one process-wide instance, created lazily with double-checked locking, and forwards show
 * to the MessageWriter last passed to setWriter.
 */
package com.calnenia.taobu.callback;

public class ToastManager {
    public static ToastManager instance;
    public MessageWriter writer;
    public static ToastManager getInstance(){
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager();
                }
            }
        }
        return instance;
    }

    public void setWriter(MessageWriter writer) {
        this.writer = writer;
    }

    /**
     * Throws NullPointerException if called before setWriter.
     */
    public void show(Object msg){
        writer.show(msg);
    }

}
