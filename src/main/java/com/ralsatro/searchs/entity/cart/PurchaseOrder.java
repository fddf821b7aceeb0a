/*
 * Represents one cart order entry. It holds a count, a name and a type, the cart id and the item
 * id, a list of PurchaseProduct, a selection flag, a design id and name, a total price in
 * hundredths, and a flag for showing a build title. The two constructors differ only in whether
 * they set the design id and name, and neither sets the item id, the price or the title flag, so
 * those stay at their defaults until their setters run.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrder implements Serializable {

    private int num; //硬装预算份数
    private String orderItemName; //购物车订单名称
    private int orderItemType; //购物车订单种类
    private long purchaseOrderId; //购物车id
    private long purchaseOrderItemId; //购物车订单id
    private List<PurchaseProduct> orderItemProducts; //购物车订单商品内容
    private boolean isSelected;
    private long modelHomeApartmentDesignId;

    private long realUnitPrice; //总价
    private String modelHomeApartmentDesignName;
    private boolean isShowBuildTitle;

    /**
     * The boolean getter keeps the is-prefix, so the field isShowBuildTitle pairs with
     * setShowBuildTitle, whose name drops the prefix.
     */
    public boolean isShowBuildTitle() {
        return isShowBuildTitle;
    }

    public void setShowBuildTitle(boolean showBuildTitle) {
        isShowBuildTitle = showBuildTitle;
    }

    /**
     * Leaves the design id at 0 and the design name null, and leaves purchaseOrderItemId,
     * realUnitPrice and isShowBuildTitle at their defaults until they are set.
     */
    public PurchaseOrder(int num, String orderItemName, int orderItemType, long purchaseOrderId, List<PurchaseProduct> orderItemProducts) {
        this.num = num;
        this.orderItemName = orderItemName;
        this.orderItemType = orderItemType;
        this.purchaseOrderId = purchaseOrderId;
        this.orderItemProducts = orderItemProducts;
        // Set explicitly even though false is already the default, so every new order starts out
        // unselected.
        this.isSelected = false;
    }

    /**
     * Works like the shorter constructor but also takes the design id and name, which come first
     * in the argument list; the product list is stored by reference, not copied.
     */
    public PurchaseOrder(long modelHomeApartmentDesignId,String modelHomeApartmentDesignName,int num, String orderItemName, int orderItemType, long purchaseOrderId, List<PurchaseProduct> orderItemProducts) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
        this.modelHomeApartmentDesignName= modelHomeApartmentDesignName;
        this.num = num;
        this.orderItemName = orderItemName;
        this.orderItemType = orderItemType;
        this.purchaseOrderId = purchaseOrderId;
        this.orderItemProducts = orderItemProducts;
        this.isSelected = false;
    }

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOrderItemName() {
        return orderItemName;
    }

    public void setOrderItemName(String orderItemName) {
        this.orderItemName = orderItemName;
    }

    public int getOrderItemType() {
        return orderItemType;
    }

    public void setOrderItemType(int orderItemType) {
        this.orderItemType = orderItemType;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getPurchaseOrderItemId() {
        return purchaseOrderItemId;
    }

    public void setPurchaseOrderItemId(long purchaseOrderItemId) {
        this.purchaseOrderItemId = purchaseOrderItemId;
    }

    public List<PurchaseProduct> getOrderItemProducts() {
        return orderItemProducts;
    }

    public void setOrderItemProducts(List<PurchaseProduct> orderItemProducts) {
        this.orderItemProducts = orderItemProducts;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Long division by 100 drops the remainder, so a stored 19999 returns 199, not 199.99. Because
     * setRealUnitPrice stores the raw hundredths, feeding this result back in makes the stored
     * value 100 times smaller.
     */
    public long getRealUnitPrice() {
        return realUnitPrice/100;
    }

    public void setRealUnitPrice(long realUnitPrice) {
        this.realUnitPrice = realUnitPrice;
    }
}
