/*
 * Collects a context, a base URL and a parameter filter through setters, then apply() builds a
 * Retrofit instance from them and installs its service into HttpRequest. Setters only store
 * values, so they must all be called before apply; a later change needs another apply to take
 * effect.
 */
package com.calnenia.httplbrary.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calnenia.httplbrary.HttpRequest;
import com.calnenia.httplbrary.callback.MapFilter;
import com.calnenia.httplbrary.client.HttpClientHolder;
import com.calnenia.httplbrary.json.JsonConverterFactory;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;

/**
 * Holds the base URL and the parameter filter; apply() makes them the configuration HttpRequest
 * sends with. The system property "taobu.baseUrl", when set, takes the place of the base URL (it
 * points the app at the backend stand-in on this machine).
 */
public class HttpClientConfig {

    private Context context;
    private String baseUrl;
    private MapFilter paramFilter;

    public HttpClientConfig(Context context) {
        this.context = context;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setParamFilter(MapFilter paramFilter) {
        this.paramFilter = paramFilter;
    }

    public void apply() {
        // The system property wins over setBaseUrl. With neither set, url is null and the endsWith
        // check below throws.
        String url = System.getProperty("taobu.baseUrl", baseUrl);
        // Retrofit needs a base URL that ends in "/"; paths are joined to it as they are.
        if (!url.endsWith("/")) url = url + "/";
        // Retrofit runs callbacks on this executor, so every HttpRequest callback is posted to the
        // main thread's Looper and may touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(HttpClientHolder.getClient(context, url, new ArrayList<String>()))
                .addConverterFactory(JsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        // Passes the URL with the trailing slash added, which HttpRequest joins directly with each
        // request path.
        HttpRequest.configure(url, paramFilter, retrofit.create(HttpRequest.Service.class));
    }
}
