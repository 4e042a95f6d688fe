/*
 * Lazily builds one OkHttpClient that all callers share, using double-checked locking. The
 * volatile field makes a client built by one thread fully visible to the unlocked check in another
 * thread. Only the arguments of the call that builds the client take effect.
 */
package com.calnenia.httplbrary.client;

import android.content.Context;

import com.calnenia.httplbrary.cache.CacheFactory;
import com.calnenia.httplbrary.interceptor.CacheControlInterceptor;
import com.calnenia.httplbrary.interceptor.RetryInterceptor;
import com.calnenia.httplbrary.interceptor.UrlPrefixRemoveInterceptor;

import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpClientHolder {

    static volatile OkHttpClient client;

    public static OkHttpClient getClient(Context context, String defaultPrefix, List<String> hosts) {
        if (client != null) return client;
        synchronized (HttpClientHolder.class) {
            if (client != null) return client;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, and the cache sees the
            // network interceptor's header changes when it stores a response.
            builder
                    .addInterceptor(new UrlPrefixRemoveInterceptor(defaultPrefix))
                    .addInterceptor(new RetryInterceptor(defaultPrefix, hosts))
                    .addNetworkInterceptor(new CacheControlInterceptor())
                    .cache(new CacheFactory(context).createCache())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(2, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
            ;
            client = builder.build();
        }
        return client;
    }
}
