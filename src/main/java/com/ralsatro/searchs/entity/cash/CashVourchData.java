/*
 * Describes one voucher: its amounts, ids, number and type details. Every accessor passes its
 * value through unchanged except getLeftAmount, which rescales the stored amount on the way out.
 */
package com.ralsatro.searchs.entity.cash;

import java.io.Serializable;

public class CashVourchData implements Serializable{

    /**
     * Stored and returned unchanged, unlike leftAmount, which is divided by its getter.
     */
    private long voucherAmount;//（分）


    /**
     * Held exactly as passed to setLeftAmount. Only the getter applies the division.
     */
    private int leftAmount;//（分）

    private long voucherBatchId;

    private long voucherId;

    private String voucherNo;

    /**
     * voucherType and voucherDiscount are plain ints with no range checks. The name and
     * description strings are not derived from voucherType.
     */
    private int voucherType;

    private int voucherDiscount;

    private String voucherTypeDescription;

    private String voucherTypeName;

    public long getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Integer division by 100 drops the remainder: a stored 1999 reads as 19, and -150 reads as
     * -1. Writing this result back through setLeftAmount stores a value 100 times smaller than
     * before.
     */
    public int getLeftAmount() {
        return leftAmount/100;
    }

    public void setLeftAmount(int leftAmount) {
        this.leftAmount = leftAmount;
    }

    public long getVoucherBatchId() {
        return voucherBatchId;
    }

    public void setVoucherBatchId(long voucherBatchId) {
        this.voucherBatchId = voucherBatchId;
    }

    public long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public int getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(int voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public String getVoucherTypeDescription() {
        return voucherTypeDescription;
    }

    public void setVoucherTypeDescription(String voucherTypeDescription) {
        this.voucherTypeDescription = voucherTypeDescription;
    }

    public String getVoucherTypeName() {
        return voucherTypeName;
    }

    public void setVoucherTypeName(String voucherTypeName) {
        this.voucherTypeName = voucherTypeName;
    }

}
