/*
 * Read-only holder of one page: every field has only a getter, so values come in by reflection,
 * and a missing key leaves null.
 */
package com.calnenia.taobu.mine.model;

import java.util.List;

/**
 * One page of the bean change log (beans_change_logs): data holds the changes, newest first.
 */
public class BeanRecordBean {

    private List<bean_log> data;

    public List<bean_log> getData() {
        return data;
    }

    /**
     * One change: value is the signed number of beans, desc says why.
     */
    public static class bean_log {
        private String title;
        /**
         * Kept as the text the server sends, sign included; parse it before doing any arithmetic.
         */
        private String value;
        private String desc;
        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
