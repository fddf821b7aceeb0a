/*
 * Holds one store's details as six read-only strings with no numeric or coordinate fields; every
 * value is null until it is filled from outside, so each needs a null check before display.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 线下体验店：名称、地址、导航地址、联系电话、地图图片、营业时间
 */
public class OfflineWarehouseData implements Serializable {

    private String warehouseName;
    private String address;
    private String navigationAddress;
    private String linkManTel;
    private String mapPic;
    private String officeHours;

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getAddress() {
        return address;
    }

    public String getNavigationAddress() {
        return navigationAddress;
    }

    public String getLinkManTel() {
        return linkManTel;
    }

    public String getMapPic() {
        return mapPic;
    }

    public String getOfficeHours() {
        return officeHours;
    }
}
