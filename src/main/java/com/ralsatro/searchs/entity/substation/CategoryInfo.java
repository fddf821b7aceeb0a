/*
 * Holds a category tag read-only, except for checked, the one field callers can change through
 * setChecked.
 */
package com.ralsatro.searchs.entity.substation;

import java.io.Serializable;

/**
 * 分站分类
 */
public class CategoryInfo implements Serializable {

    private long categoryTagId;
    private String categoryTagName;
    private String picPath;
    private String picPath1;
    /**
     * Boxed Integer, so it can be null; comparing it with an int using == or unboxing it throws
     * NullPointerException when it is absent.
     */
    private Integer substationType;
    /**
     * Starts false, and nothing in the class resets it; only setChecked changes it.
     */
    private boolean checked;

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getPicPath1() {
        return picPath1;
    }

    public Integer getSubstationType() {
        return substationType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
