/*
 * Serializable area id and name, with getters only.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;

/**
 * 区县
 */
public class AreaInfo implements Serializable {

    private long areaId;
    private String area;

    public long getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns only the area name, so anything that renders items with toString shows the name.
     */
    @Override
    public String toString() {
        return area;
    }

}
