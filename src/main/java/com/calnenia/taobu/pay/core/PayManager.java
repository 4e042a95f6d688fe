/*
 * Wraps the MokuHelper task wall behind a singleton whose static context changes on every
 * getInstance call. openTaskWall captures that context before posting to the main thread.
 * loadTasks fetches the sample list on the caller's thread and moves only the callback to the main
 * thread.
 */
package com.calnenia.taobu.pay.core;

import android.content.Context;

import com.calnenia.taobu.utils.ThreadUtils;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;

import java.util.List;

/**
 * Earning beans on the moku task wall: opens the wall and lists its sample tasks. Callers may run
 * it off the main thread; the wall is opened and the list handed over on the main thread.
 */
public class PayManager {
    private static volatile PayManager instance;
    private static Context context;

    public interface TaskListCallback {
        void onTasksLoaded(List<ClientSampleTaskData> taskList);
    }

    private PayManager() {
    }

    /**
     * Every call replaces the context the wall is opened from.
     */
    public static PayManager getInstance(Context _context) {
        context = _context;
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void openTaskWall() {
        // Captured now so the posted Runnable opens from this context even if getInstance replaces
        // the static one before it runs.
        final Context from = context;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MokuHelper.startMokuMainActivity(from);
                } catch (MokuException e) {
                    // A failure to open is only logged; the caller is not told.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Pays the beans a release lacks by earning them: opens the task wall.
     */
    public void pay() {
        openTaskWall();
    }

    public void loadTasks(final TaskListCallback callback) {
        // Fetched on the calling thread; only the delivery of the result moves to the main thread.
        final List<ClientSampleTaskData> tasks = MokuHelper.getSampleTaskList(context);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onTasksLoaded(tasks);
            }
        });
    }
}
