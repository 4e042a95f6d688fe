package com.calnenia.httplbrary.interceptor;

import com.calnenia.httplbrary.StringUtils;

import g.Interceptor;
import g.Request;
import g.Response;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class UrlPrefixRemoveInterceptor implements Interceptor {
    String prefix;
    public UrlPrefixRemoveInterceptor(String defaultPrefix) {
        this.prefix = defaultPrefix;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException, NoSuchAlgorithmException {
        Request request = chain.request();
        // Requests whose DOWNLOAD header StringUtils.isEmpty treats as empty pass through
        // untouched.
        if (StringUtils.isEmpty(request.header("DOWNLOAD"))) {
            return chain.proceed(request);
        }
        String url = request.url().toString();
        url.replace(prefix, "");
        // Otherwise the request is rebuilt from its URL string, and the DOWNLOAD header stays on
        // it.
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        return chain.proceed(builder.build());
    }



}
