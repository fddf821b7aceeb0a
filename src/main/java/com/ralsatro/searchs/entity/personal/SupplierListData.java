/*
 * Wraps a SupplierListInfo together with an int flag. It serves as the outer container for a
 * supplier order list.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class SupplierListData implements Serializable{

    public SupplierListInfo orders;
    /**
     * A plain int that stays 0 unless it is set. The code puts no range on it.
     */
    public int isNeedDepponConsign;

    public int getIsNeedDepponConsign() {
        return isNeedDepponConsign;
    }

    public void setIsNeedDepponConsign(int isNeedDepponConsign) {
        this.isNeedDepponConsign = isNeedDepponConsign;
    }

    public SupplierListInfo getOrders() {
        return orders;
    }

    public void setOrders(SupplierListInfo orders) {
        this.orders = orders;
    }
}
