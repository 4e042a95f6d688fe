/*
 * Holds an article's title and content, and as a Serializable it can be passed in an Intent or
 * Bundle.
 */
package com.calnenia.taobu.bargain.model;

import java.io.Serializable;

/**
 * An article the server keeps (get_article): its title and its content as HTML.
 */
public class Article implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
