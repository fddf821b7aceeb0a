/*
 * Serializable VIP record with a creation time, amount, source, status and preformatted amount
 * string. Fields are public and also exposed through accessors.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class VipRecordData implements Serializable {

    public long createTimestamp;
    public long totalAmount;
    public String sourceString;
    public String statusString;

    public String totalAmountString;


    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    /**
     * Integer division by 100 truncates, so 199 returns 1. The public field still holds the
     * unscaled value.
     */
    public long getTotalAmount() {
        return totalAmount/100;
    }

    /**
     * Stores the raw value. Round-tripping through the getter loses a factor of 100 and the
     * remainder.
     */
    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSourceString() {
        return sourceString;
    }

    public void setSourceString(String sourceString) {
        this.sourceString = sourceString;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public void setTotalAmountString(String totalAmountString) {
        this.totalAmountString = totalAmountString;
    }
}
