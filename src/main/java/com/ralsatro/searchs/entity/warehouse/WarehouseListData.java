/*
 * Wraps a page of stores one level deep: reaching the list takes getWarehouses().getData(), and
 * either step can return null. The nested class is static, so it can exist without an outer
 * instance.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;
import java.util.List;

/**
 * 门店列表：warehouses 为一页门店
 */
public class WarehouseListData implements Serializable {

    private Warehouses warehouses;

    public Warehouses getWarehouses() {
        return warehouses;
    }

    /**
     * 一页门店
     */
    public static class Warehouses implements Serializable {

        private List<WareHouse> data;

        public List<WareHouse> getData() {
            return data;
        }
    }
}
