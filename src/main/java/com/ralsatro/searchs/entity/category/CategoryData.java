/*
 * Wraps a list of MenuCategory entries under the categoryTags property. The list is stored and
 * returned by reference, with no copy or null check.
 */
package com.ralsatro.searchs.entity.category;

import java.io.Serializable;
import java.util.List;

public class CategoryData implements Serializable {

    private List<MenuCategory> categoryTags;

    public List<MenuCategory> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<MenuCategory> categoryTags) {
        this.categoryTags = categoryTags;
    }
}
