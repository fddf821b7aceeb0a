/*
 * Holds the payment parameters the server returns for a top-up, together with the payment outcome
 * added later. It is Serializable so it can travel in Intent or Bundle extras between pages, which
 * also needs its PayResult field to be Serializable.
 */
package com.ralsatro.bdsdk.alipay;

import java.io.Serializable;

/**
 * 支付宝充值参数（服务端返回的 sParaTempToken）
 * orderInfo 为签好名的订单串，支付后把结果放进 payResult 传给充值结果页
 */
public class AlipayToken implements Serializable {

    private String orderInfo;
    private String total_amount;
    private long yakoolCoinOrderId;
    private PayResult payResult;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }
}
