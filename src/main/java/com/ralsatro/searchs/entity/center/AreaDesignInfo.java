/*
 * Mutable county entry with a boxed id, a name and a selection flag; each field has its own getter
 * and setter.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

/**
 * 区县
 */
public class AreaDesignInfo implements Serializable {

    /**
     * This is a boxed Long, so it may be null, and unboxing it to long without a check would
     * throw.
     */
    private Long countyId;
    private String county;
    private boolean itemSelected;

    public Long getCountyId() {
        return countyId;
    }

    public void setCountyId(Long countyId) {
        this.countyId = countyId;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
