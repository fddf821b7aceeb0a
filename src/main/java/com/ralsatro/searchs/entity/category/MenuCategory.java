/*
 * Read-only category node with a numeric id, a name and a list of TitleCategory children, any of
 * which stays at its default unless filled.
 */
package com.ralsatro.searchs.entity.category;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类
 */
public class MenuCategory implements Serializable {

    private long categoryTagId;
    private String categoryTagName;
    private List<TitleCategory> categoryTags;

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public List<TitleCategory> getCategoryTags() {
        return categoryTags;
    }
}
