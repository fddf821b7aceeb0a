/*
 * Serializable pair of area id and name, with getters only. areaId reads 0 when never filled.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;

/**
 * 区县：id 和名称
 */
public class AreaEntity implements Serializable {

    private long areaId;
    private String area;

    public long getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }
}
