/*
 * Mutable city entry with a boxed id, a name and a selection flag; every field has a getter and
 * setter.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

/**
 * 城市
 */
public class CityDesignInfo implements Serializable {

    /**
     * Long rather than long, so an unset id reads as null instead of 0 and must be checked before
     * unboxing.
     */
    private Long modelHomeCityId;
    private String modelHomeCityName;
    /**
     * Defaults to false until setItemSelected changes it.
     */
    private boolean itemSelected;

    public Long getModelHomeCityId() {
        return modelHomeCityId;
    }

    public void setModelHomeCityId(Long modelHomeCityId) {
        this.modelHomeCityId = modelHomeCityId;
    }

    public String getModelHomeCityName() {
        return modelHomeCityName;
    }

    public void setModelHomeCityName(String modelHomeCityName) {
        this.modelHomeCityName = modelHomeCityName;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
