/*
 * Shared static state (base URL, parameter filter and Retrofit service) is set once by configure,
 * and every Builder reads it when it sends. That means configure must run before any post or
 * upload, or service is still null. A Builder collects the path, params, headers, optional file
 * and callbacks. post() sends the filtered params as one JSON string; upload() sends them as
 * multipart form fields plus an optional file part. Both enqueue the same kind of Retrofit
 * callback, which routes the outcome to at most one of the callbacks.
 */
package com.calnenia.httplbrary;

import android.content.Context;

import com.calnenia.httplbrary.callback.ErrorCallback;
import com.calnenia.httplbrary.callback.MapFilter;
import com.calnenia.httplbrary.callback.StringCallback;
import com.calnenia.httplbrary.callback.SuccessCallback;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * A POST to the base URL set by HttpClientConfig plus the builder's path, sent through the shared
 * OkHttp client. Params go through the configured MapFilter and travel as a JSON body (a multipart
 * form for upload()). Callbacks run on the main thread: a 2xx body goes to the success callback
 * (to the string callback when no success callback is set); an HTTP error status gets
 * Error(code, body), a failed call Error(exception).
 */
public class HttpRequest {

    /**
     * Seconds a response stays cacheable when options(useCache, ..) asks for the cache.
     */
    static final String CACHE_SECONDS = "60";

    /**
     * These three are written only by configure and read by every Builder, so a later configure
     * changes all requests sent after it.
     */
    static String baseUrl;
    static MapFilter paramFilter;
    static Service service;

    public interface Service {
        @POST
        Call<String> post(@Url String url, @HeaderMap Map<String, String> headers, @Body String json);

        @POST
        Call<String> upload(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody form);
    }

    /**
     * Called from HttpClientConfig.apply with a URL that already ends in "/".
     */
    public static void configure(String url, MapFilter filter, Service s) {
        baseUrl = url;
        paramFilter = filter;
        service = s;
    }

    public static class Builder {
        String path;
        Context context;
        /**
         * Raw map, so any key and value types pass through to the filter and the JSON body.
         */
        Map params = new HashMap();
        Map<String, String> headers = new HashMap<>();
        String fileField;
        File file;
        SuccessCallback successCallback;
        ErrorCallback errorCallback;
        StringCallback stringCallback;

        public Builder(String path) {
            this.path = path;
        }

        public void context(Context context) {
            this.context = context;
        }

        public void params(Map params) {
            // The caller's map is kept by reference, not copied; a null argument keeps the current
            // map, which starts empty.
            if (params != null) this.params = params;
        }

        /**
         * useCache sets the Cache-Time header (CacheControlInterceptor); download sets the DOWNLOAD
         * header, so an absolute URL given as the path is sent without the base URL
         * (UrlPrefixRemoveInterceptor).
         */
        public void options(boolean useCache, boolean download) {
            // Headers only accumulate: a later options(false, false) does not remove headers set
            // by an earlier call.
            if (useCache) headers.put("Cache-Time", CACHE_SECONDS);
            if (download) headers.put("DOWNLOAD", "1");
        }

        public void file(String field, File file) {
            this.fileField = field;
            this.file = file;
        }

        public void successCallback(SuccessCallback callback) {
            this.successCallback = callback;
        }

        public void errorCallback(ErrorCallback callback) {
            this.errorCallback = callback;
        }

        public void stringCallback(StringCallback callback) {
            this.stringCallback = callback;
        }

        public void post() {
            // The filter sees the params only at send time, so changes made before post() are
            // included.
            Map filtered = paramFilter == null ? params : paramFilter.transform(params);
            // The URL is plain concatenation, so the path should not start with "/"; a base ending
            // in "api/" plus "user/login" gives "api/user/login".
            service.post(baseUrl + path, headers, new JSONObject(filtered).toString()).enqueue(callback());
        }

        public void upload() {
            Map filtered = paramFilter == null ? params : paramFilter.transform(params);
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Iterator it = filtered.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                // Every key and value goes through String.valueOf, so a null value is sent as the
                // text "null".
                form.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            // Without a file, the form carries only the param fields; with one, the file is added
            // last under fileField, using the file's own name.
            if (file != null) {
                form.addFormDataPart(fileField, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            service.upload(baseUrl + path, headers, form.build()).enqueue(callback());
        }

        // The names WalletApi and DayShareReporter use.
        public void setContext(Context context) {
            context(context);
        }

        public void setParams(Map params) {
            params(params);
        }

        public void setOptions(boolean useCache, boolean download) {
            options(useCache, download);
        }

        public void setSuccessCallback(SuccessCallback callback) {
            successCallback(callback);
        }

        public void setErrorCallback(ErrorCallback callback) {
            errorCallback(callback);
        }

        public void setStringCallback(StringCallback callback) {
            stringCallback(callback);
        }

        /**
         * execute and send are both the same as post; none of them can send an upload.
         */
        public void execute() {
            post();
        }

        public void send() {
            post();
        }

        /**
         * The callback reads the builder's fields when the reply arrives, not when the request is
         * sent, so callbacks changed after post() still take effect.
         */
        private Callback<String> callback() {
            return new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Any status outside 2xx counts as an error, including 3xx codes that were not
                    // followed.
                    if (!response.isSuccessful()) {
                        String body = null;
                        try {
                            // A failure while reading the error body is swallowed, leaving body
                            // null, so the error callback still gets the status code.
                            body = response.errorBody() == null ? null : response.errorBody().string();
                        } catch (Exception ignored) {
                        }
                        // With no error callback, HTTP errors are dropped silently; network
                        // failures in onFailure are dropped the same way.
                        if (errorCallback != null) errorCallback.Error(response.code(), body);
                    } else if (successCallback != null) {
                        successCallback.Success(response.body());
                    } else if (stringCallback != null) {
                        stringCallback.onResult(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (errorCallback != null) errorCallback.Error(t);
                }
            };
        }
    }
}
