/*
 * Serializable record of one wallet balance change: the amount changed, the amount before, a time,
 * a member, a target id and type, a status and a remark, plus three display strings. The two
 * amount getters divide stored values by 100 as doubles, while their setters store input as given.
 * The display strings are plain fields that nothing here fills from the numeric values, so callers
 * must set them to match.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

public class WalletHistoryBean implements Serializable {

    /**
     * Stored unscaled and read through getChangeAmount, which divides by 100.
     */
    private double changeAmount;
    private long createdTimestamp;
    private long memberId;
    private double preChangeAmount;
    private String remark;
    private int status;
    private long targetId;
    private int targetType;
    private long walletHistoryId;

    /**
     * timeString, changeAmountString and targetTypeString are independent of createdTimestamp,
     * changeAmount and targetType, so changing one does not update its partner.
     */
    private String timeString;

    private String changeAmountString;
    private String targetTypeString;

    public double getChangeAmount() {
        // Floating division: a stored 1250 returns 12.5 and a stored -300 returns -3.0; results
        // are doubles, so decimal fractions such as 0.1 are not exact.
        return changeAmount/100d;
    }

    /**
     * Stores the argument as given, so passing getChangeAmount's output back in divides the value
     * by 100 a second time.
     */
    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public double getPreChangeAmount() {
        // Scaled the same way as getChangeAmount, so a stored 5000 returns 50.0.
        return preChangeAmount/100d;
    }

    public void setPreChangeAmount(double preChangeAmount) {
        this.preChangeAmount = preChangeAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public long getWalletHistoryId() {
        return walletHistoryId;
    }

    public void setWalletHistoryId(long walletHistoryId) {
        this.walletHistoryId = walletHistoryId;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getChangeAmountString() {
        return changeAmountString;
    }

    public void setChangeAmountString(String changeAmountString) {
        this.changeAmountString = changeAmountString;
    }

    public String getTargetTypeString() {
        return targetTypeString;
    }

    public void setTargetTypeString(String targetTypeString) {
        this.targetTypeString = targetTypeString;
    }
}
