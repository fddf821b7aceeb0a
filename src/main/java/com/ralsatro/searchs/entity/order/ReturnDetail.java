/*
 * Holds one return-list entry as received: the buyer's location, the product and its order,
 * amounts and counts still to be rejected and already rejected, reasons, and two separate status
 * codes for the return and the refund. Every accessor passes its field through unchanged except
 * getProductPrice, which divides the stored int by 100. All fields are primitives or strings, so
 * unset numbers read as 0 and unset strings as null.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 退货列表详情
 */
public class ReturnDetail implements Serializable {
    private String area;
    /**
     * The creation and order-creation times are longs, but rejectedTimestamp is an int. Values
     * above 2,147,483,647, such as millisecond epoch times, fit only in the long fields.
     */
    private long createdTimestamp;
    /**
     * needRejectMoney, needRejectNum, rejectedMoney and rejectedNum are independent ints. Nothing
     * here checks them against each other or against num or orderProductNum.
     */
    private int needRejectMoney;
    private int needRejectNum;
    private int num;
    private long orderCreateTimestamp;
    private long orderItemProductId;
    private int orderProductNum;
    private String productCode;
    private String productName;
    /**
     * productPic and title are plain strings stored as given, with no format or length check here.
     */
    private String productPic;
    private int productPrice;//退款金额
    private String province;
    private long purchaseOrderId;
    /**
     * purchaseOrderIdRp is an int while purchaseOrderId is a long, so an id beyond int range
     * cannot be held in this field.
     */
    private int purchaseOrderIdRp;
    /**
     * reason is free text kept separately from the int rejectReason code; the two are set
     * independently.
     */
    private String reason;
    private int rejectBillType;
    private long rejectId;
    /**
     * rejectId and rejectProductId are longs separate from orderItemProductId, and each is set on
     * its own.
     */
    private long rejectProductId;
    private int rejectReason;
    private int rejectSorts;
    private int rejectedMoney;
    private int rejectedNum;
    private int rejectedTimestamp;
    private int rejectedYakoolCoin;
    private String remark;
    private String skuBrief;
    private int status; // 退货处理状态
    private int statusRp; //退款处理状态
    private String title;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public int getNeedRejectMoney() {
        return needRejectMoney;
    }

    public void setNeedRejectMoney(int needRejectMoney) {
        this.needRejectMoney = needRejectMoney;
    }

    public int getNeedRejectNum() {
        return needRejectNum;
    }

    public void setNeedRejectNum(int needRejectNum) {
        this.needRejectNum = needRejectNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getOrderCreateTimestamp() {
        return orderCreateTimestamp;
    }

    public void setOrderCreateTimestamp(long orderCreateTimestamp) {
        this.orderCreateTimestamp = orderCreateTimestamp;
    }

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }

    public int getOrderProductNum() {
        return orderProductNum;
    }

    public void setOrderProductNum(int orderProductNum) {
        this.orderProductNum = orderProductNum;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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
        // Integer division by 100 drops the remainder: a stored 1999 returns 19, any value from 0
        // to 99 returns 0, and -150 returns -1 because the division truncates toward zero.
        return productPrice/100;
    }

    public void setProductPrice(int productPrice) {
        // Stores the raw value, so passing a getProductPrice result back in scales it down again:
        // 1999 reads as 19, and after setting 19 it reads as 0.
        this.productPrice = productPrice;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getPurchaseOrderIdRp() {
        return purchaseOrderIdRp;
    }

    public void setPurchaseOrderIdRp(int purchaseOrderIdRp) {
        this.purchaseOrderIdRp = purchaseOrderIdRp;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getRejectBillType() {
        return rejectBillType;
    }

    public void setRejectBillType(int rejectBillType) {
        this.rejectBillType = rejectBillType;
    }

    public long getRejectId() {
        return rejectId;
    }

    public void setRejectId(long rejectId) {
        this.rejectId = rejectId;
    }

    public long getRejectProductId() {
        return rejectProductId;
    }

    public void setRejectProductId(long rejectProductId) {
        this.rejectProductId = rejectProductId;
    }

    public int getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(int rejectReason) {
        this.rejectReason = rejectReason;
    }

    public int getRejectSorts() {
        return rejectSorts;
    }

    public void setRejectSorts(int rejectSorts) {
        this.rejectSorts = rejectSorts;
    }

    public int getRejectedMoney() {
        // Returned unscaled, unlike getProductPrice, so money values read from this class are not
        // all in the same unit.
        return rejectedMoney;
    }

    public void setRejectedMoney(int rejectedMoney) {
        this.rejectedMoney = rejectedMoney;
    }

    public int getRejectedNum() {
        return rejectedNum;
    }

    public void setRejectedNum(int rejectedNum) {
        this.rejectedNum = rejectedNum;
    }

    public int getRejectedTimestamp() {
        return rejectedTimestamp;
    }

    public void setRejectedTimestamp(int rejectedTimestamp) {
        this.rejectedTimestamp = rejectedTimestamp;
    }

    public int getRejectedYakoolCoin() {
        return rejectedYakoolCoin;
    }

    public void setRejectedYakoolCoin(int rejectedYakoolCoin) {
        this.rejectedYakoolCoin = rejectedYakoolCoin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public void setSkuBrief(String skuBrief) {
        this.skuBrief = skuBrief;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusRp() {
        return statusRp;
    }

    public void setStatusRp(int statusRp) {
        this.statusRp = statusRp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
