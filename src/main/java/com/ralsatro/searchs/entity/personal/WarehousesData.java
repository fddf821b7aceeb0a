/*
 * Serializable wrapper around a private list of WarehousesInfo. The list is null until it is set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class WarehousesData implements Serializable{

    private List<WarehousesInfo> warehouses;

    public List<WarehousesInfo> getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(List<WarehousesInfo> warehouses) {
        this.warehouses = warehouses;
    }
}
