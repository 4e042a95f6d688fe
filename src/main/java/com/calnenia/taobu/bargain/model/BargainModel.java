/*
 * Plain Serializable holder that groups a list of TaskModel entries, one task and a user task
 * record. It has no logic, and each field stays null until its setter runs.
 */
package com.calnenia.taobu.bargain.model;

import java.io.Serializable;
import java.util.List;

public class BargainModel implements Serializable {
    public BargainModel() {
    }

    public List<TaskModel> getData() {
        return data;
    }

    public TaskModel getTask() {
        return task;
    }

    public UserTaskModel getUser_task() {
        return user_task;
    }

    public void setData(List<TaskModel> data) {
        this.data = data;
    }

    public void setTask(TaskModel task) {
        this.task = task;
    }

    public void setUser_task(UserTaskModel user_task) {
        this.user_task = user_task;
    }

    private List<TaskModel> data;
    private TaskModel task;
    private UserTaskModel user_task;
}
