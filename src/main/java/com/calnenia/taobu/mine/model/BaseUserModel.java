/*
 * Keeps a lazily created string-to-string parameter map for subclasses to fill; getParams hands
 * back that same live map, not a copy.
 */
package com.calnenia.taobu.mine.model;

import java.util.HashMap;
import java.util.Map;

public class BaseUserModel {
    private Map<String, String> params;

    public Map getParams() {
        if (this.params == null) {
            this.params = new HashMap();
        }
        return this.params;
    }

    /**
     * A null value deletes the key instead of storing null, e.g. putParams("name","a") then
     * putParams("name",null) leaves no "name" entry.
     */
    public void putParams(String key, String value) {
        if (value != null) {
            getParams().put(key, value);
        } else if (getParams().get(key) != null) {
            getParams().remove(key);
        }
    }
}
