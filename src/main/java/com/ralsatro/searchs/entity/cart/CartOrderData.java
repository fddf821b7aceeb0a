/*
 * Wraps a cart response: a CartData order, the purchase order id, a list of CartHeadData brand
 * headers and an int named theLast, each with a plain getter and setter.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;
import java.util.List;

public class CartOrderData implements Serializable {

    /**
     * Reads null until set, as does heads, so both levels need a null check before anyone walks
     * the order lists inside.
     */
    private CartData order;

    private long purchaseOrderId;

    private List<CartHeadData> heads;

    private int theLast;

    public CartData getOrder() {
        return order;
    }

    public void setOrder(CartData order) {
        this.order = order;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public List<CartHeadData> getHeads() {
        return heads;
    }

    public void setHeads(List<CartHeadData> heads) {
        this.heads = heads;
    }

    public int getTheLast() {
        return theLast;
    }

    public void setTheLast(int theLast) {
        this.theLast = theLast;
    }
}
