package com.calnenia.httplbrary.interceptor;

import com.calnenia.httplbrary.StringUtils;

import g.Interceptor;
import g.Request;
import g.Response;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException, NoSuchAlgorithmException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A non-empty Cache-Time request header replaces the response's caching headers; e.g.
        // Cache-Time: 60 gives Cache-Control: max-age=60.
        String cacheSetting = request.header("Cache-Time");
        if (!StringUtils.isEmpty(cacheSetting)) {
            Response.Builder builder = response.newBuilder();
            builder
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .addHeader("Cache-Control", "max-age=" + cacheSetting);
            response = builder.build();
        }
        return response;
    }


}
