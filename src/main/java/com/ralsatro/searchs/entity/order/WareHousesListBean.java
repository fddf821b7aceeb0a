/*
 * Carries a list of WareHouseBean entries; the package-private field is null until set, and the
 * getter returns the stored list itself.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

public class WareHousesListBean implements Serializable{
    List<WareHouseBean> warehouses;

    public List<WareHouseBean> getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(List<WareHouseBean> warehouses) {
        this.warehouses = warehouses;
    }
}
