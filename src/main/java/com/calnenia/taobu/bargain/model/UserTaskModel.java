/*
 * Read-only claim state: status selects which of the codes below applies, and review_pic and
 * review_remark hold what came with that status.
 */
package com.calnenia.taobu.bargain.model;

import java.io.Serializable;

/**
 * The current user's claim of a task, as task_info sends it. status: 0 not claimed, 1 claimed,
 * 2 in review, 3 completed, 4 not passed, 5 not passed and appealed, 6 timed out.
 */
public class UserTaskModel implements Serializable {
    private int status;
    private String review_pic;
    private String review_remark;

    public int getStatus() {
        return status;
    }

    public String getReview_pic() {
        return review_pic;
    }

    /**
     * Only meaningful when the claim did not pass, where it carries the publisher's reason.
     */
    public String getReview_remark() {
        return review_remark;
    }
}
