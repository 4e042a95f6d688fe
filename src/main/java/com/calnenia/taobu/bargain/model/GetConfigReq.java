/*
 * One picker option: title is the label shown, and values is kept as a String even when it holds a
 * price.
 */
package com.calnenia.taobu.bargain.model;

import java.io.Serializable;

/**
 * One option of the task release config (get_task_add_config): the text shown in the picker and
 * the value sent with the task (a price in beans, or a valid time).
 */
public class GetConfigReq implements Serializable {
    private String title;
    private String values;

    public String getTitle() {
        return title;
    }

    public String getValues() {
        return values;
    }
}
