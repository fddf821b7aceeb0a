/*
 * Holds the state of one voucher as flat fields: ids, timestamps, amounts, status codes, codes,
 * and display and styling strings, each with a getter and setter. Three int amounts, freeMoney,
 * leftAmount and voucherAmount, are stored as set but read back divided by 100; every other getter
 * returns its field unchanged. The fields ending in Show, and amountOrDiscount, are plain Strings
 * set on their own, and no method here derives them from the numeric fields. A caller that changes
 * a number must therefore set the related display strings separately if the two are to agree.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

public class CouponData implements Serializable {

    /**
     * Every timestamp here is a long stored and returned without conversion, and nothing checks
     * that beginTimestamp comes before endTimestamp.
     */
    private long activaterTimestamp;
    private long activatorId;
    private String activatorName;
    private long beginTimestamp;
    /**
     * As a boolean field, its getter uses the is prefix, so it is read through isBestFree rather
     * than getBestFree.
     */
    private boolean bestFree;
    private long blocId;
    /**
     * checkStatus, status, type and voucherType are plain ints with no range check, so any int
     * value is accepted.
     */
    private int checkStatus;
    private long createTimestamp;
    private long creatorId;
    private String creatorName;
    private long endTimestamp;
    /**
     * Stored as given and read only through getFreeMoney, which divides by 100.
     */
    private int freeMoney;
    private int leftAmount;
    private String plainCode;
    private long rechargeTimestamp;
    /**
     * secretCode, plainCode and secretCodeShow are separate Strings with no link in this class, so
     * setting one changes neither of the others.
     */
    private String secretCode;
    private int status;
    private int type;
    private int voucherAmount;
    private long voucherBatchId;
    private long voucherId;
    private String voucherNo;
    private int voucherType;
    private String voucherTypeName;
    private String voucherTypeDescription;
    /**
     * Holds an int, unlike the String description fields around it.
     */
    private int stautsDescription;
    private long voucherDistributionBatchRecordId;
    /**
     * description, voucherTypeDescription, description201118 and specialNotice are independent
     * Strings, and none falls back to another when it is null.
     */
    private String description;
    /**
     * kindColor, kindFontColor and kindPic are stored as raw Strings with no format check.
     */
    private String kindColor;
    private String kindFontColor;
    private String kindPic;
    private String description201118;
    /**
     * A double kept apart from voucherAmount: no getter here combines the two, and
     * amountOrDiscount is not computed from either.
     */
    private double voucherDiscount;

    /**
     * These display Strings are set independently and are never refreshed when the related numeric
     * fields change.
     */
    private String secretCodeShow;
    private String telephone;
    private String amountOrDiscount;
    private String endTimestampShow;

    private String specialNotice;

    public String getDescription201118() {
        return description201118;
    }

    public void setDescription201118(String description201118) {
        this.description201118 = description201118;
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

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public long getActivaterTimestamp() {
        return activaterTimestamp;
    }

    public void setActivaterTimestamp(long activaterTimestamp) {
        this.activaterTimestamp = activaterTimestamp;
    }

    public long getActivatorId() {
        return activatorId;
    }

    public void setActivatorId(long activatorId) {
        this.activatorId = activatorId;
    }

    public String getActivatorName() {
        return activatorName;
    }

    public void setActivatorName(String activatorName) {
        this.activatorName = activatorName;
    }

    public boolean isBestFree() {
        return bestFree;
    }

    public void setBestFree(boolean bestFree) {
        this.bestFree = bestFree;
    }

    public long getBlocId() {
        return blocId;
    }

    public void setBlocId(long blocId) {
        this.blocId = blocId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * Integer division truncates toward zero, so a stored 1999 reads as 19 and -150 as -1. Feeding
     * the result back to setFreeMoney stores a value 100 times smaller.
     */
    public int getFreeMoney() {
        return freeMoney / 100;
    }

    public void setFreeMoney(int freeMoney) {
        this.freeMoney = freeMoney;
    }

    /**
     * Applies the same division by 100 as getFreeMoney, so a stored 5050 reads as 50 and any
     * remainder below 100 is dropped.
     */
    public int getLeftAmount() {
        return leftAmount / 100;
    }

    public void setLeftAmount(int leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getPlainCode() {
        return plainCode;
    }

    public void setPlainCode(String plainCode) {
        this.plainCode = plainCode;
    }

    public long getRechargeTimestamp() {
        return rechargeTimestamp;
    }

    public void setRechargeTimestamp(long rechargeTimestamp) {
        this.rechargeTimestamp = rechargeTimestamp;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns voucherAmount divided by 100, so every stored value from -99 to 99 reads as 0 and
     * cannot be told apart from a stored zero.
     */
    public int getVoucherAmount() {
        return voucherAmount / 100;
    }

    public void setVoucherAmount(int voucherAmount) {
        this.voucherAmount = voucherAmount;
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

    public long getBeginTimestamp() {
        return beginTimestamp;
    }

    public void setBeginTimestamp(long beginTimestamp) {
        this.beginTimestamp = beginTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public long getVoucherDistributionBatchRecordId() {
        return voucherDistributionBatchRecordId;
    }

    public String getVoucherTypeName() {
        return voucherTypeName;
    }

    public void setVoucherTypeName(String voucherTypeName) {
        this.voucherTypeName = voucherTypeName;
    }

    public String getVoucherTypeDescription() {
        return voucherTypeDescription;
    }

    public void setVoucherTypeDescription(String voucherTypeDescription) {
        this.voucherTypeDescription = voucherTypeDescription;
    }

    public int getStautsDescription() {
        return stautsDescription;
    }

    public void setStautsDescription(int stautsDescription) {
        this.stautsDescription = stautsDescription;
    }

    public void setVoucherDistributionBatchRecordId(long voucherDistributionBatchRecordId) {
        this.voucherDistributionBatchRecordId = voucherDistributionBatchRecordId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSecretCodeShow() {
        return secretCodeShow;
    }

    public void setSecretCodeShow(String secretCodeShow) {
        this.secretCodeShow = secretCodeShow;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAmountOrDiscount() {
        return amountOrDiscount;
    }

    public void setAmountOrDiscount(String amountOrDiscount) {
        this.amountOrDiscount = amountOrDiscount;
    }

    public String getEndTimestampShow() {
        return endTimestampShow;
    }

    public void setEndTimestampShow(String endTimestampShow) {
        this.endTimestampShow = endTimestampShow;
    }

    public String getSpecialNotice() {
        return specialNotice;
    }

    public void setSpecialNotice(String specialNotice) {
        this.specialNotice = specialNotice;
    }
}
