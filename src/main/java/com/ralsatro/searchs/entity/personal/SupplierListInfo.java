/*
 * Wraps one page of supplier orders; getData returns null when the list is unset.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商订单的一页
 */
public class SupplierListInfo implements Serializable {

    private List<SupplierInfo> data;

    public List<SupplierInfo> getData() {
        return data;
    }
}
