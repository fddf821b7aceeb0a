/*
 * Serializable wrapper holding one CityMapInfo as warehouse. The field is package-private, so
 * classes in this package can reach it without the accessors.
 */
package com.ralsatro.searchs.entity.address;

import com.ralsatro.searchs.entity.member.CityMapInfo;

import java.io.Serializable;

/**
 * description:仓库对象
 */

public class WarehouseInfo implements Serializable {

    CityMapInfo warehouse;

    public CityMapInfo getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(CityMapInfo warehouse) {
        this.warehouse = warehouse;
    }
}
