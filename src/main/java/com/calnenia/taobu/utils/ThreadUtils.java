/*
 * Schedules Runnables on the main thread through one shared Handler, or on a shared cached thread
 * pool. runOnUiThread runs the task inline when it is already on the main thread, so the task may
 * finish before the call returns.
 */
package com.calnenia.taobu.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (now or after a delay) or on a background thread.
 */
public class ThreadUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Threads are created as needed and reused, with no bound on how many tasks run at once.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
