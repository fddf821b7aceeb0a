/*
 * Serializable record of a VIP card transaction. It holds timestamps, phone, type, status and
 * source strings, brand, location, quantity and two amounts. All fields are private behind getters
 * and setters. Both amount getters scale the stored long down by 100 with integer division, while
 * the setters store raw values.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class VipCardRecordInfo implements Serializable {

    private long effectTimestamp;
    private String telephone;
    private String typeString;
    private String typeString2;
    private long createTimestamp;
    /**
     * A separate string the code never derives from totalAmount, so the two can disagree.
     */
    private String totalAmountString;
    private String brandName;
    private String sourceString;
    /**
     * Stored unscaled. Only getOriginalAmount() divides it.
     */
    private long originalAmount;
    private long totalAmount;
    private int quantity;
    private String statusString2;
    private String province;
    private String city;
    private String brandIdString;
    private String operatFivePerUserName;

    public long getEffectTimestamp() {
        return effectTimestamp;
    }

    public void setEffectTimestamp(long effectTimestamp) {
        this.effectTimestamp = effectTimestamp;
    }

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

    /**
     * Long integer division truncates toward zero. For example, 12345 returns 123, 99 returns 0
     * and -150 returns -1, so sub-100 remainders are lost.
     */
    public long getOriginalAmount() {
        return originalAmount/100;
    }

    /**
     * Expects the raw value. Passing back a getter result divides it again, so 12345 becomes 123
     * and then 1.
     */
    public void setOriginalAmount(long originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Truncates the same way as getOriginalAmount(): 250 returns 2. The remainder is dropped, not
     * rounded.
     */
    public long getTotalAmount() {
        return totalAmount/100;
    }

    public void setTotalAmount(long totalAmount) {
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
