package com.calnenia.httplbrary.json;

import g.ResponseBody;

import j.Converter;

public class JsonResponseConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) {
        // Reads the whole body as text; close runs even if reading throws.
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
