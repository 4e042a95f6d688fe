package com.calnenia.taobu.bargain.model;

import java.io.Serializable;

/**
 * Holds a task list, a single task and a user task record, all null until set. Serializing this
 * object also writes all three, so each value must be Serializable when it is set.
 */
public class BargainModel implements Serializable {
    public BargainModel() {
    }

    public java.util.List<com.calnenia.taobu.bargain.model.TaskModel> getData() {
        return data;
    }

    public com.calnenia.taobu.bargain.model.TaskModel getTask() {
        return task;
    }

    public com.calnenia.taobu.bargain.model.UserTaskModel getUser_task() {
        return user_task;
    }

    public void setData(java.util.List<com.calnenia.taobu.bargain.model.TaskModel> data) {
        this.data = data;
    }

    public void setTask(com.calnenia.taobu.bargain.model.TaskModel task) {
        this.task = task;
    }

    public void setUser_task(com.calnenia.taobu.bargain.model.UserTaskModel user_task) {
        this.user_task = user_task;
    }

    private java.util.List<com.calnenia.taobu.bargain.model.TaskModel> data;
    private com.calnenia.taobu.bargain.model.TaskModel task;
    private com.calnenia.taobu.bargain.model.UserTaskModel user_task;
}
