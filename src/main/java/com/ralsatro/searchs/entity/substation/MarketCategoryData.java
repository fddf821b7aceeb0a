/*
 * Serializable holder for one list of CategoryInfo entries; the list is handed out and replaced by
 * reference, and stays null until set.
 */
package com.ralsatro.searchs.entity.substation;

import java.io.Serializable;
import java.util.List;

public class MarketCategoryData implements Serializable {
    List<CategoryInfo> categoryTags;

    public List<CategoryInfo> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<CategoryInfo> categoryTags) {
        this.categoryTags = categoryTags;
    }
}
