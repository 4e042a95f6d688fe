/*
 * Wraps the list of the user's task claims from one response; getData returns the list as
 * received, with no copy and no null check. Each entry carries both its own id and the task_id of
 * the task it belongs to, and data is an inner class, so each instance is tied to an enclosing
 * TasksBean.
 */
package com.calnenia.taobu.bargain.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the tasks the user took (user_get_task). Each entry is the user's claim with the
 * task's own fields.
 */
public class TasksBean implements Serializable {
    private List<data> data;

    public List<data> getData() {
        return data;
    }

    /**
     * status as in UserTaskModel; review_remark is the publisher's reason when it did not pass.
     */
    public class data implements Serializable {
        private int id;
        private int task_id;
        /**
         * status is the numeric code and status_text is the text that comes with it; the two are
         * stored separately, and nothing here keeps them in step.
         */
        private int status;
        private String status_text;
        private String title;
        private String avatarUrl;
        /**
         * once_gold is held as an int, the same way TaskAdapter reads it for its reward label.
         */
        private int once_gold;
        private String review_pic;
        private String review_remark;
        private String created_at;

        public int getId() {
            return id;
        }

        public int getTask_id() {
            return task_id;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getOnce_gold() {
            return once_gold;
        }

        public String getReview_pic() {
            return review_pic;
        }

        public String getReview_remark() {
            return review_remark;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
