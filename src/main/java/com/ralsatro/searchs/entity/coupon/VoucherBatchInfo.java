/*
 * Serializable holder for one voucher batch's counts, money totals and display strings, with every
 * field public and a plain getter and setter for each. Money fields keep whatever the setters
 * store, in fen, but getLimitAmount, getSumConsumption, getSumOrderPrice, getSumProfit and
 * getVoucherAmount return the stored value divided by 100 with long division. Reading a public
 * field directly and calling its getter therefore give different numbers, and code reading this
 * object must pick one on purpose.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

public class VoucherBatchInfo implements Serializable {

    /**
     * Held in fen as set; getSumConsumption returns it in whole units of 100 fen, dropping the
     * remainder.
     */
    public long sumConsumption;//总消费卡券金额 分
    public long sumProfit;//总代言利润 分

    public long blocId;
    public long createTimestamp;//创建时间
    public String description;//描述
    public int kind;//卡券类型
    /**
     * Raw fen threshold; getLimitAmount scales it down, so 1999 is stored here but read back as
     * 19.
     */
    public long limitAmount;//满多少使用 分
    public int num;//卡券数量
    public int rechargeNum;//卡券充值数量
    public int status;//状态
    public long sumOrderPrice;//订单总金额 分
    public int useNum;//卡券消费次数
    public long voucherAmount;//抵用卡券金额 分
    public long voucherBatchId;//卡券批次id
    /**
     * Set on its own; nothing here computes it from num, rechargeNum or useNum.
     */
    public int surplusNum;//剩余数量

    public String kindString; //消费类型
    /**
     * Plain string set separately; it is not built here from voucherAmount or voucherDiscount.
     */
    public String amountOrDiscount; //抵用金额或抵用折扣

    /**
     * A double with no scaling in its getter, unlike the fen amounts above.
     */
    public double voucherDiscount; //抵用折扣

    public String kindString2;

    public String kindColor;//代言卡劵背景颜色
    public String kindFontColor;//代言卡劵背景文字颜色
    public String kindPic; //代言卡劵背景

    public long getBlocId() {
        return blocId;
    }

    public void setBlocId(long blocId) {
        this.blocId = blocId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public long getLimitAmount() {
        // Long division truncates toward zero: 1999 gives 19, any value from 0 to 99 gives 0, and
        // -150 gives -1.
        return limitAmount / 100;
    }

    public void setLimitAmount(long limitAmount) {
        // Stores the value unscaled, so passing a getter's result back in shrinks it by a further
        // factor of 100.
        this.limitAmount = limitAmount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(int rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSumConsumption() {
        // Same truncating division by 100 as getLimitAmount; the field itself still holds fen.
        return sumConsumption / 100;
    }

    public void setSumConsumption(long sumConsumption) {
        this.sumConsumption = sumConsumption;
    }

    public long getSumOrderPrice() {
        // Truncating division: 12345 fen in the field reads back as 123.
        return sumOrderPrice / 100;
    }

    public void setSumOrderPrice(long sumOrderPrice) {
        this.sumOrderPrice = sumOrderPrice;
    }

    public long getSumProfit() {
        return sumProfit / 100;
    }

    public void setSumProfit(long sumProfit) {
        this.sumProfit = sumProfit;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public long getVoucherAmount() {
        // Truncating division: 250 fen reads back as 2.
        return voucherAmount / 100;
    }

    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public long getVoucherBatchId() {
        return voucherBatchId;
    }

    public void setVoucherBatchId(long voucherBatchId) {
        this.voucherBatchId = voucherBatchId;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getKindString() {
        return kindString;
    }

    public void setKindString(String kindString) {
        this.kindString = kindString;
    }

    public String getAmountOrDiscount() {
        return amountOrDiscount;
    }

    public void setAmountOrDiscount(String amountOrDiscount) {
        this.amountOrDiscount = amountOrDiscount;
    }

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public String getKindString2() {
        return kindString2;
    }

    public void setKindString2(String kindString2) {
        this.kindString2 = kindString2;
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
}
