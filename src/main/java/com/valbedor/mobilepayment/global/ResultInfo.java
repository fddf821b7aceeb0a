/*
 * Adds a process-wide order-detail string to the inner RespInfo class.
 */
package com.valbedor.mobilepayment.global;

import com.valbedor.mobilepayment.other.MobilePayData;

/**
 * 云闪付支付结果：应答码和应答描述同 MobilePayData.RespInfo，
 * orderInfo 为查询到的订单详细结果
 */
public class ResultInfo extends MobilePayData.RespInfo {

    private static String orderInfo;

    public ResultInfo() {
        // RespInfo is an inner, non-static class, so a MobilePayData instance is created here to
        // serve as its enclosing instance.
        new MobilePayData().super();
    }

    public static String getOrderInfo() {
        return orderInfo;
    }

    public static void setOrderInfo(String orderInfo) {
        ResultInfo.orderInfo = orderInfo;
    }
}
