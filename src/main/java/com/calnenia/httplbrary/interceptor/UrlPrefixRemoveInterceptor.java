/*
 * Removes the configured prefix from the URL of any request marked with a DOWNLOAD header and
 * passes all other requests on unchanged.
 */
package com.calnenia.httplbrary.interceptor;

import com.calnenia.httplbrary.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class UrlPrefixRemoveInterceptor implements Interceptor {
    String prefix;
    public UrlPrefixRemoveInterceptor(String defaultPrefix) {
        this.prefix = defaultPrefix;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (StringUtils.isEmpty(request.header("DOWNLOAD"))) {
            return chain.proceed(request);
        }
        String url = request.url().toString();
        url = url.replace(prefix, "");
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        return chain.proceed(builder.build());
    }



}
