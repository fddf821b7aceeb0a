/*
 * Serializable holder for one recharge option: numeric amounts beside preformatted display
 * strings, a type code with its color and label, and a nested RechargeData. Fields are private,
 * with plain getters and setters that do no conversion. Each string field is set separately and is
 * not kept in step with the number it sits beside.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

public class VouchersDailyBean implements Serializable {

    /**
     * A double, unlike the int denomination and payAmount; activityAmountString is not derived
     * from it here.
     */
    private double activityAmount;
    private int denomination;
    /**
     * Stored and returned as given, with no division by 100 like the money getters in
     * VoucherBatchInfo.
     */
    private int payAmount;
    private long voucherRechargeId;
    private String voucherTypeColor;
    private String voucherTypeString;
    /**
     * voucherTypeColor and voucherTypeString are set separately; nothing here maps this code to
     * them.
     */
    private int voucherType;
    private String activityAmountString;
    private String payAmountString;
    private String activityAmountPerMonthString;
    /**
     * Held by reference and null until setRechargeContent is called.
     */
    private RechargeData rechargeContent;

    public double getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(double activityAmount) {
        this.activityAmount = activityAmount;
    }

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public long getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public void setVoucherRechargeId(long voucherRechargeId) {
        this.voucherRechargeId = voucherRechargeId;
    }

    public String getVoucherTypeColor() {
        return voucherTypeColor;
    }

    public void setVoucherTypeColor(String voucherTypeColor) {
        this.voucherTypeColor = voucherTypeColor;
    }

    public String getVoucherTypeString() {
        return voucherTypeString;
    }

    public void setVoucherTypeString(String voucherTypeString) {
        this.voucherTypeString = voucherTypeString;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public String getActivityAmountString() {
        return activityAmountString;
    }

    public void setActivityAmountString(String activityAmountString) {
        this.activityAmountString = activityAmountString;
    }

    public String getPayAmountString() {
        return payAmountString;
    }

    public void setPayAmountString(String payAmountString) {
        this.payAmountString = payAmountString;
    }

    public String getActivityAmountPerMonthString() {
        return activityAmountPerMonthString;
    }

    public void setActivityAmountPerMonthString(String activityAmountPerMonthString) {
        this.activityAmountPerMonthString = activityAmountPerMonthString;
    }

    public RechargeData getRechargeContent() {
        return rechargeContent;
    }

    public void setRechargeContent(RechargeData rechargeContent) {
        this.rechargeContent = rechargeContent;
    }

}
