/*
 * Reads the entire response body into a String and closes the body in finally, even if reading
 * throws.
 */
package com.calnenia.httplbrary.json;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public class JsonResponseConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
