/*
 * Creates an OkHttp response cache in the app's cache directory, capped at 50 MiB (52,428,800
 * bytes).
 */
package com.calnenia.httplbrary.cache;

import android.content.Context;

import okhttp3.Cache;

public class CacheFactory {

    Context context;

    public CacheFactory(Context context) {
        this.context = context;
    }

    public Cache createCache() {
        return new Cache(context.getCacheDir(), 50 * 1024 * 1024);
    }

}
