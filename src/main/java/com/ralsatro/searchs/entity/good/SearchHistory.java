/*
 * Read-only entry pairing a keyword with its numeric id, where the id defaults to 0.
 */
package com.ralsatro.searchs.entity.good;

import java.io.Serializable;

/**
 * 搜索历史
 */
public class SearchHistory implements Serializable {

    private long historyKeywordId;
    private String keyword;

    public long getHistoryKeywordId() {
        return historyKeywordId;
    }

    public String getKeyword() {
        return keyword;
    }
}
