/*
 * Groups FilterItem entries under a title and an int filter type, all fixed at construction with
 * no setters.
 */
package com.ralsatro.searchs.entity.filter;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选分组
 */
public class FilterSection implements Serializable {

    private String title;
    private int filterType;
    private List<FilterItem> filterItems;

    public FilterSection(String title, int filterType, List<FilterItem> filterItems) {
        this.title = title;
        this.filterType = filterType;
        // Stores the caller's list reference, so items added or removed through that list later
        // also change this section.
        this.filterItems = filterItems;
    }

    public String getTitle() {
        return title;
    }

    public int getFilterType() {
        return filterType;
    }

    public List<FilterItem> getFilterItems() {
        return filterItems;
    }
}
