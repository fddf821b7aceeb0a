/*
 * Describes one recharge record as a flat Serializable bean: phone number, type and status texts,
 * amounts in both string and float form, quantity, source, two timestamps, brand, region and an
 * operator user name. Every accessor only stores or returns its field, so nothing is computed
 * here; for instance, totalAmount is not derived from originalAmount and quantity. Callers that
 * need these numbers to agree must set them consistently.
 */
package com.ralsatro.searchs.entity.newHome2;

import java.io.Serializable;

public class RechargeRecordInfo implements Serializable {
    private String telephone;
    private String typeString;
    private String typeString2;
    private String totalAmountString;
    /**
     * Plain int; nothing here checks that it is positive or that originalAmount times quantity
     * equals totalAmount, so 3 items at 10.0 can still carry any totalAmount.
     */
    private int quantity;
    private String sourceString;
    /**
     * Stored as a long with no unit enforced here; it reads 0 until set, because no constructor
     * assigns it.
     */
    private long createTimestamp;
    private String brandName;
    /**
     * Held as a float, so a decimal price such as 0.1 is stored only approximately;
     * totalAmountString is a separate field and is not kept in step with these values.
     */
    private float originalAmount; //单价
    private float totalAmount; //总价
    /**
     * The existing comment lists the success and failure texts, but the field is a free string and
     * nothing maps it to or from a code.
     */
    private String statusString2;//成功  失败
    private String province;
    private String city;
    /**
     * Despite the Id in its name, the field holds the carrier's display text, as the existing
     * comment shows; no code here relates it to brandName.
     */
    private String brandIdString;//电信   联通   移动
    private String operatFivePerUserName;

    /**
     * effectTimestamp is declared below its accessors instead of with the other fields, which Java
     * allows; like createTimestamp, it is 0 until set.
     */
    public long getEffectTimestamp() {
        return effectTimestamp;
    }

    public void setEffectTimestamp(long effectTimestamp) {
        this.effectTimestamp = effectTimestamp;
    }

    private long effectTimestamp;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString2() {
        return typeString2;
    }

    public void setTypeString2(String typeString2) {
        this.typeString2 = typeString2;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public void setTotalAmountString(String totalAmountString) {
        this.totalAmountString = totalAmountString;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSourceString() {
        return sourceString;
    }

    public void setSourceString(String sourceString) {
        this.sourceString = sourceString;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public float getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(float originalAmount) {
        this.originalAmount = originalAmount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStatusString2() {
        return statusString2;
    }

    public void setStatusString2(String statusString2) {
        this.statusString2 = statusString2;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBrandIdString() {
        return brandIdString;
    }

    public void setBrandIdString(String brandIdString) {
        this.brandIdString = brandIdString;
    }

    public String getOperatFivePerUserName() {
        return operatFivePerUserName;
    }

    public void setOperatFivePerUserName(String operatFivePerUserName) {
        this.operatFivePerUserName = operatFivePerUserName;
    }
}
