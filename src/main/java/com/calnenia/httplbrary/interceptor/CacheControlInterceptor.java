package com.calnenia.httplbrary.interceptor;

import com.calnenia.httplbrary.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String cacheSetting = request.header("Cache-Time");
        // For example, Cache-Time: 600 gives max-age=600.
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
