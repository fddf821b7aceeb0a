/*
 * Holds the result of submitting an order: an error message, the resulting Order and one product
 * id. Values are set and read through matching accessors, with no checks and no derived values.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * Filename:       OrderResult.java
 * Description:   订单提交结果
 */
public class OrderResult implements Serializable {

    private String errormessage;

    private Order order;

    /**
     * A primitive long, so an id that was never set reads as 0, not null.
     */
    private long orderItemProductId;

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }
}
