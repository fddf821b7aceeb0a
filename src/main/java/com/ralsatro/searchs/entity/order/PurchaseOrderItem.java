/*
 * Describes one sub-item of an order: its name, description, type, quantity, product list and
 * several prices, plus refund progress and a link to a model-home apartment design. Prices are
 * stored in hundredths; each price getter divides by 100.0, while the setters store their argument
 * unchanged. The two constructors fill different subsets of fields. Any field a constructor skips,
 * such as every price in the first or the description in the second, keeps its default until a
 * setter runs.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * Filename:       PurchaseOrderItem.java
 * Description:   订单子订单
 */
public class PurchaseOrderItem implements Serializable {

    private int refundProcess; // 退款进度
    private long purchaseOrderId;
    private int num;
    private String orderItemDescription;
    private String orderItemName;
    private int orderItemType;
    /**
     * The product list is kept by reference, so changes a caller makes to the passed list show
     * through getOrderItemProducts, and a null list is stored as null.
     */
    private List<OrderItemProduct> orderItemProducts;
    private double realUnitPrice;
    private double stockPriceTotal; // 金额
    private long orderItemProductId;
    private double productPrice; //订单列表的显示的金额
    private long modelHomeApartmentDesignId;
    private String modelHomeApartmentDesignName;
    /**
     * Starts false; in this class only setShowBuildTitle changes it.
     */
    private boolean isShowBuildTitle;

    public boolean isShowBuildTitle() {
        return isShowBuildTitle;
    }

    public void setShowBuildTitle(boolean showBuildTitle) {
        isShowBuildTitle = showBuildTitle;
    }

    public PurchaseOrderItem(int num, String orderItemDescription, String orderItemName, int orderItemType, List<OrderItemProduct> orderItemProducts) {
        this.num = num;
        this.orderItemDescription = orderItemDescription;
        this.orderItemName = orderItemName;
        this.orderItemType = orderItemType;
        this.orderItemProducts = orderItemProducts;
    }

    /**
     * 订单商品的构造方法
     */
    public PurchaseOrderItem(int num, String orderItemName, int orderItemType, List<OrderItemProduct> orderItemProducts, long unitPricel) {
        this.num = num;
        this.orderItemName = orderItemName;
        this.orderItemType = orderItemType;
        this.orderItemProducts = orderItemProducts;
        this.realUnitPrice = unitPricel;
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

    public String getOrderItemDescription() {
        return orderItemDescription;
    }

    public void setOrderItemDescription(String orderItemDescription) {
        this.orderItemDescription = orderItemDescription;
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

    public List<OrderItemProduct> getOrderItemProducts() {
        return orderItemProducts;
    }

    public void setOrderItemProducts(List<OrderItemProduct> orderItemProducts) {
        this.orderItemProducts = orderItemProducts;
    }

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }

    public double getRealUnitPrice() {
        // Divides by 100.0 rather than 100, so the fraction is kept: a stored 1999 returns 19.99.
        return realUnitPrice/100.0;
    }

    public void setRealUnitPrice(double realUnitPrice) {
        // Stores the argument unchanged, so passing getRealUnitPrice's result back in scales it
        // down again: 1999 reads as 19.99, which once stored reads as 0.1999. setProductPrice and
        // setStockPriceTotal behave the same way.
        this.realUnitPrice = realUnitPrice;
    }

    public double getProductPrice() {
        // productPrice and stockPriceTotal follow the same rule as realUnitPrice; a field that was
        // never set reads as 0.0.
        return productPrice/100.0;
    }

    public double getStockPriceTotal() {
        return stockPriceTotal/100.0;
    }

    public void setStockPriceTotal(double stockPriceTotal) {
        this.stockPriceTotal = stockPriceTotal;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getRefundProcess() {
        return refundProcess;
    }

    public void setRefundProcess(int refundProcess) {
        this.refundProcess = refundProcess;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }
}
