/*
 * A Retrofit converter factory that ignores the declared types and annotations. Response bodies
 * become raw Strings, and request bodies go through JsonRequestConverter, which takes a String.
 */
package com.calnenia.httplbrary.json;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    private JsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Because this never returns null, Retrofit stops its converter search at this factory.
        return new JsonResponseConverter();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        return new JsonRequestConverter();
    }
}
