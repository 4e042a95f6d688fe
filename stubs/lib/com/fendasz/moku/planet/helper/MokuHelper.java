/*
 * Stand-in for the moku offer-wall SDK (an ad service, not served by any registry here): it holds
 * a few sample tasks, lists them, and opens its wall or one task's page (MokuTaskActivity) for
 * them. Written from the app's calls (PayManager, TaskFragment).
 */
package com.fendasz.moku.planet.helper;

import android.content.Context;
import android.content.Intent;

import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MokuHelper {

    static final String EXTRA_TASK_ID = "moku_task_id";

    private static final List<ClientSampleTaskData> sampleTasks = Arrays.asList(
            new ClientSampleTaskData(1001, null, "注册领红包", "下载并注册即得奖励", 1.8, 36),
            new ClientSampleTaskData(1002, null, "试玩小游戏", "试玩满3分钟即得奖励", 2.5, 12));

    public static List<ClientSampleTaskData> getSampleTaskList(Context context) {
        return new ArrayList<>(sampleTasks);
    }

    static ClientSampleTaskData findTask(int taskDataId) {
        for (ClientSampleTaskData task : sampleTasks) {
            if (task.getTaskDataId() == taskDataId) {
                return task;
            }
        }
        return null;
    }

    /**
     * Opens the wall with every task.
     */
    public static void startMokuMainActivity(Context context) throws MokuException {
        if (context == null) {
            throw new MokuException("no context");
        }
        context.startActivity(new Intent(context, MokuTaskActivity.class));
    }

    /**
     * Opens one task's page; an id the wall does not hold is refused.
     */
    public static void startMokuDetailActivity(Context context, int taskDataId) throws MokuException {
        if (findTask(taskDataId) == null) {
            throw new MokuException("no task " + taskDataId);
        }
        context.startActivity(new Intent(context, MokuTaskActivity.class).putExtra(EXTRA_TASK_ID, taskDataId));
    }
}
