/*
 * Plain data for the sign-in strip, read only through getters; no method here changes a value.
 */
package com.calnenia.taobu.task.model;

import java.io.Serializable;
import java.util.List;

/**
 * The sign-in strip as the server gives it: the labels of the seven days, the days signed in a
 * row, whether today is still open (today_sign 2) or signed, and the beans today and tomorrow
 * give.
 */
public class SingBean implements Serializable {

    private List<String> list;
    /**
     * Count of days signed in a row.
     */
    private int continue_days;
    /**
     * 2 means today can still be signed; the getter returns the raw number.
     */
    private int today_sign;
    private int today_beans;
    private int tomorrow_beans;

    public List<String> getList() {
        return list;
    }

    public int getContinue_days() {
        return continue_days;
    }

    public int getToday_sign() {
        return today_sign;
    }

    public int getToday_beans() {
        return today_beans;
    }

    public int getTomorrow_beans() {
        return tomorrow_beans;
    }
}
