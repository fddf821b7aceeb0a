/*
 * Serializable wrapper around one list of ForumCategory items, each of which may hold its own
 * child tags; the list is null until set and is stored by reference.
 */
package com.ralsatro.searchs.entity.homeforum;

import java.io.Serializable;
import java.util.List;

public class ForumCategoryData implements Serializable{
    private List<ForumCategory> categoryTags;   //标签集合

    public List<ForumCategory> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<ForumCategory> categoryTags) {
        this.categoryTags = categoryTags;
    }
}
