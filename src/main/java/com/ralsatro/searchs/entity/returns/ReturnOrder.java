/*
 * Describes one returned order line: ids of the order, item, product and rejection, plus counts,
 * timestamps, status codes, SKU and standard text, and five price amounts. Setters store every
 * value as given. The getters for the five prices divide the stored int by 100 with integer
 * division, and all other getters return the stored value unchanged.
 */
package com.ralsatro.searchs.entity.returns;

import java.io.Serializable;

public class ReturnOrder implements Serializable {


    /**
     * Fixes the version of the serialized form; changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8318914904534611887L;

    private int commonSupplyCycle;
    private int consignStatus;
    /**
     * createdTimestamp and customerArrivalTimestamp are returned exactly as stored, with no unit
     * conversion, unlike the prices.
     */
    private long createdTimestamp;
    private long customerArrivalTimestamp;
    /**
     * needPayTotalPrice, productPrice, realStockPrice, realTotalPrice and realUnitPrice hold the
     * raw value given to their setters, not the value their getters return.
     */
    private int needPayTotalPrice;
    private int num;
    private long orderItemProductId;
    private int ordererType;
    private long productId;
    private long productMinutiaId;
    private String productName;
    private int productNum;
    private String productPic;
    private int productPrice;
    private long purchaseOrderId;

    private long rejectId;
    private int realStockPrice;
    private int realTotalPrice;
    private int realUnitPrice;
    private String sku;
    private String skuBrief;
    private int spotGoods;
    private String standard;
    private int status;

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getRejectId() {
        return rejectId;
    }

    public void setRejectId(long rejectId) {
        this.rejectId = rejectId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSpotGoods() {
        return spotGoods;
    }

    public void setSpotGoods(int spotGoods) {
        this.spotGoods = spotGoods;
    }

    public int getConsignStatus() {
        return consignStatus;
    }

    public void setConsignStatus(int consignStatus) {
        this.consignStatus = consignStatus;
    }

    public int getCommonSupplyCycle() {
        return commonSupplyCycle;
    }

    public void setCommonSupplyCycle(int commonSupplyCycle) {
        this.commonSupplyCycle = commonSupplyCycle;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getCustomerArrivalTimestamp() {
        return customerArrivalTimestamp;
    }

    public void setCustomerArrivalTimestamp(long customerArrivalTimestamp) {
        this.customerArrivalTimestamp = customerArrivalTimestamp;
    }

    public int getNeedPayTotalPrice() {
        // Integer division truncates toward zero, so 1999 gives 19, 50 gives 0 and -150 gives -1,
        // and any remainder below 100 is dropped.
        return needPayTotalPrice/100;
    }

    public void setNeedPayTotalPrice(int needPayTotalPrice) {
        this.needPayTotalPrice = needPayTotalPrice;
    }

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }

    public int getOrdererType() {
        return ordererType;
    }

    public void setOrdererType(int ordererType) {
        this.ordererType = ordererType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductMinutiaId() {
        return productMinutiaId;
    }

    public void setProductMinutiaId(long productMinutiaId) {
        this.productMinutiaId = productMinutiaId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getProductPrice() {
        // Uses the same truncating division as getNeedPayTotalPrice, so feeding this result back
        // into setProductPrice makes the stored value 100 times smaller; for example 2500 becomes
        // 25.
        return productPrice/100;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }



    public int getRealStockPrice() {
        // Drops the last two digits the same way, so 399 returns 3.
        return realStockPrice/100;
    }

    public void setRealStockPrice(int realStockPrice) {
        this.realStockPrice = realStockPrice;
    }

    public int getRealTotalPrice() {
        // Each price is truncated on its own, so the returned values need not add up: a unit price
        // of 150 gives 1 while a total of 300 gives 3, not 1 times 2.
        return realTotalPrice/100;
    }

    public void setRealTotalPrice(int realTotalPrice) {
        this.realTotalPrice = realTotalPrice;
    }

    public int getRealUnitPrice() {
        // Uses the same division, so stored values from 0 to 99 read back as 0.
        return realUnitPrice/100;
    }

    public void setRealUnitPrice(int realUnitPrice) {
        this.realUnitPrice = realUnitPrice;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public void setSkuBrief(String skuBrief) {
        this.skuBrief = skuBrief;
    }



    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }


}
