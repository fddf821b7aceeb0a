/*
 * Pairs an order id with the amount to pay for it. Both are set by the constructor and can be
 * changed later through setters.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class PayBean implements Serializable {

    /**
     * 订单Id
     */
    private long purchaseOrderId;

    /**
     * 支付的金额
     */
    private double totalAmount;

    /**
     * The amount is stored exactly as passed, and getTotalAmount returns it with no scaling.
     */
    public PayBean(long purchaseOrderId, double totalAmount) {
        this.purchaseOrderId = purchaseOrderId;
        this.totalAmount = totalAmount;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
