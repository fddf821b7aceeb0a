/*
 * Serializable record of one balance option: text content, a name, a pay amount, a count, a
 * voucher package id and a voucher type. Only the pay amount getter transforms its value; every
 * other accessor passes its field through.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

public class WalletBalanceTypeInfo implements Serializable {

    private String content;

    private long payAmount;

    private int num;

    private long voucherPackageId;

    private String name;

    private int voucherType;

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Integer division by 100 drops the remainder, so a stored 1999 reads back as 19, and any
     * stored value from -99 to 99 reads as 0.
     */
    public long getPayAmount() {
        return payAmount/100;
    }

    /**
     * Stores the argument unscaled, so feeding getPayAmount's result back here shrinks the value a
     * hundredfold.
     */
    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getVoucherPackageId() {
        return voucherPackageId;
    }

    public void setVoucherPackageId(long voucherPackageId) {
        this.voucherPackageId = voucherPackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
