/*
 * Holds one supplier purchase order as a mutable, serializable record. It carries order-level
 * fields such as id, product count, stock price total, timestamps and the receive flag, plus two
 * item lists and a nested PurchaseOrderInfo. Every field is public and also has a getter and
 * setter, so code can reach the same value in two ways. Those two ways agree for every field
 * except stockPriceTotal.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class SupplierInfo implements Serializable {

    public String address;
    public int transferShow;
    public String transferStatusString;
    public long purchaseOrderId;
    public int productNum;
    /**
     * Stored as given. The getter divides it by 100, so the public field and getStockPriceTotal()
     * differ by a factor of 100.
     */
    public double stockPriceTotal;
    public long createdTimestamp; // 订单时间
    public long payupTimestamp; // 支付时间
    /**
     * The code does not check the value, so anything other than 1 or 0 is stored as given. A new
     * instance starts at 0.
     */
    public int isReceiveOrder;//是否接到订单，1 是 0否

    /**
     * Both lists start null and the setters store whatever reference they are given, so callers
     * must handle null before iterating.
     */
    public List<OrderItemProductsData> productsList;
    public List<PurchaseOrderItemsData> purchaseOrderItems; // 供货单

    public int getTransferShow() {
        return transferShow;
    }

    public void setTransferShow(int transferShow) {
        this.transferShow = transferShow;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /* 订单信息 */
    public PurchaseOrderInfo purchaseOrderInfo;

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getTransferStatusString() {
        return transferStatusString;
    }

    public void setTransferStatusString(String transferStatusString) {
        this.transferStatusString = transferStatusString;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    /**
     * Scales the raw value down by 100 in double arithmetic, so cents are kept. For example, a
     * stored 12345 returns 123.45.
     */
    public double getStockPriceTotal() {
        return stockPriceTotal / 100;
    }

    /**
     * Stores the raw, unscaled value. Passing a getter result back in shrinks it again: 12345
     * becomes 123.45 on read, and setting that reads back as 1.2345.
     */
    public void setStockPriceTotal(double stockPriceTotal) {
        this.stockPriceTotal = stockPriceTotal;
    }

    public List<PurchaseOrderItemsData> getPurchaseOrderItems() {
        return purchaseOrderItems;
    }

    public void setPurchaseOrderItems(List<PurchaseOrderItemsData> purchaseOrderItems) {
        this.purchaseOrderItems = purchaseOrderItems;
    }

    public List<OrderItemProductsData> getProductsList() {
        return productsList;
    }

    public void setProductsList(List<OrderItemProductsData> productsList) {
        this.productsList = productsList;
    }

    public int getIsReceiveOrder() {
        return isReceiveOrder;
    }

    public void setIsReceiveOrder(int isReceiveOrder) {
        this.isReceiveOrder = isReceiveOrder;
    }

    public long getPayupTimestamp() {
        return payupTimestamp;
    }

    public void setPayupTimestamp(long payupTimestamp) {
        this.payupTimestamp = payupTimestamp;
    }

    public PurchaseOrderInfo getPurchaseOrderInfo() {
        return purchaseOrderInfo;
    }

    public void setPurchaseOrderInfo(PurchaseOrderInfo purchaseOrderInfo) {
        this.purchaseOrderInfo = purchaseOrderInfo;
    }
}
