/*
 * Serializable payment response holding a nested purchase order, a payment id, a purchase order id
 * and an amount to pay. Every field is public and also has a getter and setter, and both paths
 * touch the same storage.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

public class WalletPayBean implements Serializable {

    public WalletPurchaseOrderData purchaseOrder;
    public long paymentId;
    /**
     * Held apart from purchaseOrder.purchaseOrderId; nothing here keeps the two equal.
     */
    public long purchaseOrderId;
    /**
     * Returned exactly as stored, with no division by 100 in its getter.
     */
    public long needPayAmount;

    public WalletPurchaseOrderData getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(WalletPurchaseOrderData purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(long needPayAmount) {
        this.needPayAmount = needPayAmount;
    }
}
