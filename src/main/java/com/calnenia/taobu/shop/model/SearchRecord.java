/*
 * Immutable wrapper around one searched keyword; SearchGoodsActivity keeps a list of these and
 * stores their text as JSON.
 */
package com.calnenia.taobu.shop.model;

/**
 * A keyword the user searched goods for.
 */
public class SearchRecord {
    private String keywordRecord;

    public SearchRecord(String keywordRecord) {
        this.keywordRecord = keywordRecord;
    }

    public String getKeywordRecord() {
        return keywordRecord;
    }
}
