/*
 * Serializable holder of one public long order id, readable directly or through its getter and
 * setter, and 0 until set.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

public class WalletPurchaseOrderData implements Serializable {

    public long purchaseOrderId;

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }
}
