/*
 * Holds one record of an amount change: the amounts before, changed and at the end, the creator, a
 * member, and a target id and description. The three int amounts are stored as given, but
 * getChangedAmount and getEndChangedAmount divide by 100 while getBeforeChangedAmount does not.
 * The three getters therefore do not return values on the same scale.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

public class CouponRecordBean implements Serializable {
    private int beforeChangedAmount;
    private int changedAmount;
    private long createTimestamp;
    private long creatorId;
    private String creatorName;
    private int endChangedAmount;
    private long memberId;
    private String memberName;
    private long orderVoucherUsedRecordId;
    /**
     * source is a plain int with no range check.
     */
    private int source;
    private String targetDescribe;
    private long targetId;
    private long voucherId;
    /**
     * A String set on its own and not derived from changedAmount.
     */
    private String changeAmountShow;

    /**
     * Returns the stored value with no division, so a stored 10000 reads as 10000, while the same
     * number stored as changedAmount reads as 100.
     */
    public int getBeforeChangedAmount() {
        return beforeChangedAmount;
    }

    public void setBeforeChangedAmount(int beforeChangedAmount) {
        this.beforeChangedAmount = beforeChangedAmount;
    }

    /**
     * Integer division by 100 truncates toward zero, so 2550 reads as 25 and -2550 as -25. Passing
     * the result back through the setter stores a value 100 times smaller.
     */
    public int getChangedAmount() {
        return changedAmount / 100;
    }

    public void setChangedAmount(int changedAmount) {
        this.changedAmount = changedAmount;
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
     * Uses the same division as getChangedAmount. Nothing here checks that the end amount equals
     * the before amount adjusted by the change.
     */
    public int getEndChangedAmount() {
        return endChangedAmount / 100;
    }

    public void setEndChangedAmount(int endChangedAmount) {
        this.endChangedAmount = endChangedAmount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getOrderVoucherUsedRecordId() {
        return orderVoucherUsedRecordId;
    }

    public void setOrderVoucherUsedRecordId(long orderVoucherUsedRecordId) {
        this.orderVoucherUsedRecordId = orderVoucherUsedRecordId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getTargetDescribe() {
        return targetDescribe;
    }

    public void setTargetDescribe(String targetDescribe) {
        this.targetDescribe = targetDescribe;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public String getChangeAmountShow() {
        return changeAmountShow;
    }

    public void setChangeAmountShow(String changeAmountShow) {
        this.changeAmountShow = changeAmountShow;
    }
}
