/*
 * Returns a new default Gson on each call, with no custom settings.
 */
package com.calnenia.taobu.utils;

import com.google.gson.Gson;

/**
 * The Gson the API classes parse replies with.
 */
public class GsonFactory {

    public Gson create() {
        return new Gson();
    }
}
