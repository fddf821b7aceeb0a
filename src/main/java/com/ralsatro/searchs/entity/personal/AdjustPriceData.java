/*
 * Holds the AdjustPriceInfo entries of orderItemProducts; the list starts null, is stored exactly
 * as passed to the setter, and the getter returns that same reference.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class AdjustPriceData implements Serializable {


    private List<AdjustPriceInfo> orderItemProducts;

    public List<AdjustPriceInfo> getOrderItemProducts() {
        return orderItemProducts;
    }

    public void setOrderItemProducts(List<AdjustPriceInfo> orderItemProducts) {
        this.orderItemProducts = orderItemProducts;
    }
}
