/*
 * Read-only filter group made of a title and its list of FilterItemData options.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {

    private String title;
    private List<FilterItemData> itemDataList;

    public String getTitle() {
        return title;
    }

    public List<FilterItemData> getItemDataList() {
        return itemDataList;
    }
}
