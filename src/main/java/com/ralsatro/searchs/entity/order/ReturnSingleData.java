/*
 * Wraps a single ReturnSingle so it travels as one serializable object; the field stays null until
 * the setter is called.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class ReturnSingleData implements Serializable {

    private ReturnSingle orderItemProductSingle;

    public ReturnSingle getOrderItemProductSingle() {
        return orderItemProductSingle;
    }

    public void setOrderItemProductSingle(ReturnSingle orderItemProductSingle) {
        this.orderItemProductSingle = orderItemProductSingle;
    }


}
