package com.calnenia.httplbrary.interceptor;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class RetryInterceptor implements Interceptor {

    int maxRetries = 3;
    String host;
    List<String> hosts;

    public RetryInterceptor(String defaultHost, List<String> hosts) {
        this.host = defaultHost;
        this.hosts = hosts;
        this.maxRetries = 3;
    }

    /**
     * Any exception becomes null, which intercept treats as the only retry signal; responses with
     * an error status are returned as they are.
     */
    private Response tryProceed(Chain chain, Request request) {
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
        }
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = tryProceed(chain, request);
        String url = request.url().toString();
        int tryCount = 0;
        // Retries while tryCount runs 0..maxRetries-1, so with 3 there are up to three retries and
        // four calls in all. Each retry rewrites the previous URL, alternating between the default
        // host and the first other listed host.
        while (response == null && tryCount < maxRetries) {
            url = rewriteUrl(url);
            Request.Builder builder = request.newBuilder();
            builder.url(url);
            Request retryRequest = builder.build();
            Log.d("intercept", "Request is not successful - " + tryCount);
            tryCount++;
            response = tryProceed(chain, retryRequest);
        }
        // Every attempt failed; the original exception is not kept.
        if (response == null) throw new IOException();
        return response;
    }

    // Swaps the default host for another known host, or a known host back to the default one.
    private String rewriteUrl(String url) {
        // With no hosts, every retry repeats the same URL.
        if (hosts == null || hosts.size() == 0) return url;
        if (url.contains(host)) {
            for (String host : hosts) {
                if (this.host.equals(host)) continue;
                url = url.replace(this.host, host);
                return url;
            }
        } else {
            for (String host : hosts) {
                if (url.contains(host)) {
                    url = url.replace(host, this.host);
                    return url;
                }
            }
        }
        return url;
    }
}
