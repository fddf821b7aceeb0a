/*
 * Read-only pair of lists: SearchHistory entries with ids, and hot keywords as plain strings.
 */
package com.ralsatro.searchs.entity.good;

import java.io.Serializable;
import java.util.List;

public class SearchData implements Serializable {

    private List<SearchHistory> historyKeywords;
    private List<String> hotKeywords;

    public List<SearchHistory> getHistoryKeywords() {
        return historyKeywords;
    }

    public List<String> getHotKeywords() {
        return hotKeywords;
    }
}
