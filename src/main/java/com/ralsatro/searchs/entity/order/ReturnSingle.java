/*
 * Holds one product order-line record as a plain mutable bean: each private field has a getter and
 * setter, and only the real unit price is changed on the way out. Numeric fields start at 0 and
 * text fields at null until a setter runs, so a reader cannot tell an unset count from a stored
 * zero. The class uses default Java serialization of all its fields, so renaming, retyping or
 * adding a field changes the serialized shape.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class ReturnSingle implements Serializable {

    private String categoryName3;
    private long createdTimestamp;
    private int fare;
    private long orderItemProductId;
    private int ordererType;
    private String productCode;
    private long productId;
    private String productName;
    private int productNum;
    private String productPic;
    private int productPrice;
    /**
     * Kept as an int rather than a boolean, so any number can be stored here. The getter keeps the
     * "is" prefix in getIsNeedMOQMultiple, so JavaBeans introspection sees a property named
     * isNeedMOQMultiple.
     */
    private int isNeedMOQMultiple;

    private long purchaseOrderId;
    /**
     * Holds the value exactly as the setter received it. Only the getter scales it, and every
     * other int field in this class is passed through unchanged.
     */
    private int realUnitPrice;
    private int rejectedNum;
    private String sku;
    private String skuBrief;
    private int spotGoods;
    private long supplierId;
    private String supplierName;
    private int tempCancelNum;
    private int beginOrderNum;
    private int consignStatus;

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }

    public int getIsNeedMOQMultiple() {
        return isNeedMOQMultiple;
    }

    public void setIsNeedMOQMultiple(int isNeedMOQMultiple) {
        this.isNeedMOQMultiple = isNeedMOQMultiple;
    }

    public int getBeginOrderNum() {
        return beginOrderNum;
    }

    public void setBeginOrderNum(int beginOrderNum) {
        this.beginOrderNum = beginOrderNum;
    }

    public int getConsignStatus() {
        return consignStatus;
    }

    public void setConsignStatus(int consignStatus) {
        this.consignStatus = consignStatus;
    }

    public int getRejectedNum() {
        return rejectedNum;
    }

    public void setRejectedNum(int rejectedNum) {
        this.rejectedNum = rejectedNum;
    }

    public int getTempCancelNum() {
        return tempCancelNum;
    }

    public void setTempCancelNum(int tempCancelNum) {
        this.tempCancelNum = tempCancelNum;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getSpotGoods() {
        return spotGoods;
    }

    public void setSpotGoods(int spotGoods) {
        this.spotGoods = spotGoods;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }


    public int getFare() {
        return fare;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public int getOrdererType() {
        return ordererType;
    }

    public void setOrdererType(int ordererType) {
        this.ordererType = ordererType;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getCategoryName3() {
        return categoryName3;
    }

    public void setCategoryName3(String categoryName3) {
        this.categoryName3 = categoryName3;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    // stored value is in hundredths; returned in whole units
    public int getRealUnitPrice() {
        // Integer division truncates toward zero, so the fraction is dropped rather than rounded:
        // a stored 1999 reads back as 19, 50 reads as 0, and -150 reads as -1.
        return realUnitPrice / 100;
    }

    /**
     * Stores the argument with no scaling. After setRealUnitPrice(250), getRealUnitPrice() yields
     * 2, so copying this value by get-then-set shrinks it by a factor of 100 on each round.
     */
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

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
