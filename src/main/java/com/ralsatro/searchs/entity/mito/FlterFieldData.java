/*
 * One filter-bar field: a name and a tab-selected int that can both be set, plus a read-only param
 * string and a read-only list of FilterOptionsInfo.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选栏
 */
public class FlterFieldData implements Serializable {

    private String fieldName;
    private String param;
    /**
     * Stored as an int rather than a boolean, and no range is enforced here.
     */
    private int isTabSelected;
    private List<FilterOptionsInfo> filterOptions;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getParam() {
        return param;
    }

    public int getIsTabSelected() {
        return isTabSelected;
    }

    public void setIsTabSelected(int isTabSelected) {
        this.isTabSelected = isTabSelected;
    }

    public List<FilterOptionsInfo> getFilterOptions() {
        return filterOptions;
    }
}
