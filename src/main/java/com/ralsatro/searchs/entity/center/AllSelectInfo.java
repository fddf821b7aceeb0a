/*
 * Describes one filter-bar entry: editable display strings and a tab-selected marker, plus a
 * read-only list of ItemSelectInfo options.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选栏
 */
public class AllSelectInfo implements Serializable {

    private String value;
    private String value3;
    /**
     * Stored as an int rather than a boolean, and nothing here limits it to 0 or 1.
     */
    private int isTabSelected;
    private List<ItemSelectInfo> picInside;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public int getIsTabSelected() {
        return isTabSelected;
    }

    public void setIsTabSelected(int isTabSelected) {
        this.isTabSelected = isTabSelected;
    }

    public List<ItemSelectInfo> getPicInside() {
        return picInside;
    }
}
