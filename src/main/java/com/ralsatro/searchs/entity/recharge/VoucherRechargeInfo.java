/*
 * Describes one stored-value offer and keeps its three amounts in the raw unit the setters
 * receive, converting them only on read.
 */
package com.ralsatro.searchs.entity.recharge;

import java.io.Serializable;

public class VoucherRechargeInfo implements Serializable {
    private long voucherRechargeId; //储值活动id
    private float payAmount;    //需要付款金额（分为单位）
    private float denomination;  //储值金额（分为单位,零时无
    private float activityAmount; //总储值金额（分为单位）
    private String content; //赠送内容

    public long getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public void setVoucherRechargeId(long voucherRechargeId) {
        this.voucherRechargeId = voucherRechargeId;
    }

    public float getPayAmount() {
        // Dividing a float by 100 turns 1999 into about 19.99, subject to float rounding. Passing
        // this result back to setPayAmount would store a value 100 times too small.
        return payAmount/100;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public float getDenomination() {
        // Uses the same division as the pay amount, so 0 stays 0.
        return denomination/100;
    }

    public void setDenomination(float denomination) {
        this.denomination = denomination;
    }

    public float getActivityAmount() {
        return activityAmount/100;
    }

    public void setActivityAmount(float activityAmount) {
        this.activityAmount = activityAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
