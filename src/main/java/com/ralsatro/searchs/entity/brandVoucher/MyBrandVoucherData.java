/*
 * Serializable record of one brand voucher a member holds, tied to a coin order id and a product
 * id. It carries a status code, a failure code with a failure timestamp, brand display data, a
 * telephone, a total amount as a preformatted string and an order description. Unlike
 * BrandVoucherData and BuyBrandVoucherDetailsInfo, no getter here rescales a value: each returns
 * its field unchanged.
 */
package com.ralsatro.searchs.entity.brandVoucher;

import java.io.Serializable;

public class MyBrandVoucherData implements Serializable {
    private long yakoolCoinOrderId;
    /**
     * Status code kept as the integer it was set to. The class gives its values no meaning.
     */
    private int status;
    private String brandName;
    /**
     * The member id is held as a string rather than as a long.
     */
    private  String memberIdStr;
    private String uniqueKeyString;
    /**
     * Separate from status. Both codes read 0 until they are set.
     */
    private int failureStatus;
    /**
     * Stored as a raw long with no unit conversion, and reads 0 until set.
     */
    private long failureTimestamp;
    private long productId;
    private String kindColor;
    private String kindFontColor;
    private String kindPic;
    private String telephone;
    /**
     * The amount is already text, so it goes on unchanged, with none of the /100 scaling that the
     * amount getters in the sibling classes apply.
     */
    private String totalAmountString;
    private String orderDescription;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMemberIdStr() {
        return memberIdStr;
    }

    public void setMemberIdStr(String memberIdStr) {
        this.memberIdStr = memberIdStr;
    }

    public String getUniqueKeyString() {
        return uniqueKeyString;
    }

    public void setUniqueKeyString(String uniqueKeyString) {
        this.uniqueKeyString = uniqueKeyString;
    }

    public int getFailureStatus() {
        return failureStatus;
    }

    public void setFailureStatus(int failureStatus) {
        this.failureStatus = failureStatus;
    }

    public long getFailureTimestamp() {
        return failureTimestamp;
    }

    public void setFailureTimestamp(long failureTimestamp) {
        this.failureTimestamp = failureTimestamp;
    }

    public String getKindColor() {
        return kindColor;
    }

    public void setKindColor(String kindColor) {
        this.kindColor = kindColor;
    }

    public String getKindFontColor() {
        return kindFontColor;
    }

    public void setKindFontColor(String kindFontColor) {
        this.kindFontColor = kindFontColor;
    }

    public String getKindPic() {
        return kindPic;
    }

    public void setKindPic(String kindPic) {
        this.kindPic = kindPic;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public void setTotalAmountString(String totalAmountString) {
        this.totalAmountString = totalAmountString;
    }
}
