/*
 * Holds the reply to an order submission: a purchase order id, a payment page number and a payment
 * id. The fields are public, so writing them directly has the same effect as calling the setters.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class OrderSubmitData implements Serializable {

    public long purchaseOrderId;

    public int paymentPage;

    public long paymentId;

    public int getPaymentPage() {
        return paymentPage;
    }

    public void setPaymentPage(int paymentPage) {
        this.paymentPage = paymentPage;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }
}
