/*
 * Describes one issued voucher with ids, a recharge timestamp, the activator's name and contact
 * fields, and amount and discount values, all public fields with accessors. The two long amounts,
 * voucherAmount and alreadyUsed, are read back divided by 100, while the public fields hold the
 * undivided values.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

public class SendIssueVoucherInfo implements Serializable {
    public long voucherId;
    /**
     * Reading this field directly gives the undivided value, while getVoucherAmount divides by
     * 100, so the two ways of reading it return different scales.
     */
    public long voucherAmount;
    public long voucherBatchId;
    public long activatorId;
    public long rechargeTimestamp;
    public long alreadyUsed;
    public String activatorName;
    public String telephone;
    public String address;
    public double voucherDiscount;
    public int voucherType;
    /**
     * A String set independently of voucherAmount and voucherDiscount.
     */
    public String amountOrDiscount;

    public long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public long getVoucherBatchId() {
        return voucherBatchId;
    }

    public void setVoucherBatchId(long voucherBatchId) {
        this.voucherBatchId = voucherBatchId;
    }

    public long getActivatorId() {
        return activatorId;
    }

    public void setActivatorId(long activatorId) {
        this.activatorId = activatorId;
    }

    public long getRechargeTimestamp() {
        return rechargeTimestamp;
    }

    public void setRechargeTimestamp(long rechargeTimestamp) {
        this.rechargeTimestamp = rechargeTimestamp;
    }

    public String getActivatorName() {
        return activatorName;
    }

    public void setActivatorName(String activatorName) {
        this.activatorName = activatorName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Uses long integer division, so a stored 30000 reads as 300 and 30099 also reads as 300.
     */
    public long getVoucherAmount() {
        return voucherAmount / 100;
    }

    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Divided by 100 like getVoucherAmount, so the two are on the same scale: for stored values
     * 30000 and 12050 the getters give 300 and 120, a difference of 180.
     */
    public long getAlreadyUsed() {
        return alreadyUsed / 100;
    }

    public void setAlreadyUsed(long alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public String getAmountOrDiscount() {
        return amountOrDiscount;
    }

    public void setAmountOrDiscount(String amountOrDiscount) {
        this.amountOrDiscount = amountOrDiscount;
    }
}
