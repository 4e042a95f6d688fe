/*
 * Holds its text unchanged for its whole life; toString returns it as given, null included.
 */
package com.calnenia.taobu.base;

/**
 * EventBus event that tells subscribers the user's data has changed; it carries a short text.
 */
public class StringHolder {
    private final String text;

    public StringHolder(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
