/*
 * Serializable details for buying a brand voucher: the voucher, the amount to pay, a free amount,
 * the linked coin order and its id, and a payment page code. Both money getters divide the stored
 * value by 100 with integer division, while their setters store exactly what they are given.
 */
package com.ralsatro.searchs.entity.brandVoucher;

import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderInfo;

import java.io.Serializable;

public class BuyBrandVoucherDetailsInfo implements Serializable {
    BrandVoucherData brandVoucher;
    private long needPayAmount;
    private long freeMoney;
    private long yakoolCoinOrderId;
    YakoolCoinOrderInfo yakoolCoinOrder;
    private int paymentPage;

    public BrandVoucherData getBrandVoucher() {
        return brandVoucher;
    }

    public void setBrandVoucher(BrandVoucherData brandVoucher) {
        this.brandVoucher = brandVoucher;
    }

    /**
     * Example: a stored 2550 reads back as 25, and the 50 is dropped.
     */
    public long getNeedPayAmount() {
        return needPayAmount/100;
    }

    public void setNeedPayAmount(long needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    /**
     * Scaled the same way as getNeedPayAmount, so a stored 99 reads back as 0.
     */
    public long getFreeMoney() {
        return freeMoney/100;
    }

    public void setFreeMoney(long freeMoney) {
        this.freeMoney = freeMoney;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public YakoolCoinOrderInfo getYakoolCoinOrder() {
        return yakoolCoinOrder;
    }

    public void setYakoolCoinOrder(YakoolCoinOrderInfo yakoolCoinOrder) {
        this.yakoolCoinOrder = yakoolCoinOrder;
    }

    public int getPaymentPage() {
        return paymentPage;
    }

    public void setPaymentPage(int paymentPage) {
        this.paymentPage = paymentPage;
    }
}
