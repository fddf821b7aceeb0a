/*
 * Pairs a county name with a boxed Long id, both fixed by the constructor; the id may be null, so
 * unbox it only after a check.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;

/**
 * 楼盘筛选用的区县：名称和 id
 */
public class Area implements Serializable {

    private String county;
    private Long countyId;

    public Area(String county, Long countyId) {
        this.county = county;
        this.countyId = countyId;
    }

    public String getCounty() {
        return county;
    }

    public Long getCountyId() {
        return countyId;
    }
}
