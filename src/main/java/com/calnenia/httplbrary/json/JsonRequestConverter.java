/*
 * Turns a String into a request body by encoding it as UTF-8 into an Okio buffer and tagging the
 * bytes as application/json.
 */
package com.calnenia.httplbrary.json;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class JsonRequestConverter implements Converter<String, RequestBody> {

    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    JsonRequestConverter() {
    }

    @Override
    public RequestBody convert(String value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        writer.write(value);
        // close flushes the writer's pending encoded characters into the buffer before its bytes
        // are read; a null value fails earlier, at write.
        writer.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
