/*
 * Pairs a boxed Long id with a name, both fixed by the constructor; its argument order is id then
 * name, the reverse of Area.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;

/**
 * 门店筛选用的区：id 和名称
 */
public class AreaData implements Serializable {

    private Long areaId;
    private String area;

    public AreaData(Long areaId, String area) {
        this.areaId = areaId;
        this.area = area;
    }

    public Long getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }
}
