/*
 * Carries the cart contents: a list of PurchaseOrder entries, a boxed notification count and an
 * untyped list of location entries.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;
import java.util.List;

public class CartData implements Serializable {

    private static final long serialVersionUID = 73629338361411783L;

    private List<PurchaseOrder> purchaseOrderItems; //购物车订单内容

    public List<PurchaseOrder> getPurchaseOrderItems() {
        return purchaseOrderItems;
    }

    public void setPurchaseOrderItems(List<PurchaseOrder> purchaseOrderItems) {
        this.purchaseOrderItems = purchaseOrderItems;
    }

    /**
     * A boxed Integer, so it reads null when unset rather than 0; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer notificationNum;

    public Integer getNotificationNum() {
        return notificationNum;
    }

    public void setNotificationNum(Integer notificationNum) {
        this.notificationNum = notificationNum;
    }

    private List<Object> poiList; //购物车中地点所在的城市

    public List<Object> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Object> poiList) {
        this.poiList = poiList;
    }
}
