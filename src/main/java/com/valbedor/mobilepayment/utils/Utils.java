/*
 * Keeps the latest payment result in a static field. returnResultInfo builds and stores it and
 * finishes the payment screen; callers read it back through getResultInfo until CPGlobalInfo.init
 * clears it.
 */
package com.valbedor.mobilepayment.utils;

import android.app.Activity;

import com.valbedor.mobilepayment.global.ResultInfo;

/**
 * 云闪付支付结果在支付页面与下单页面之间的传递
 */
public class Utils {

    /**
     * One result for the whole app; each returnResultInfo call replaces the previous one.
     */
    private static ResultInfo resultInfo;
    private static String packageName;

    public static ResultInfo getResultInfo() {
        return resultInfo;
    }

    public static void setResultInfo(ResultInfo info) {
        resultInfo = info;
    }

    /**
     * 调起支付的应用包名
     */
    public static void setPackageName(String name) {
        packageName = name;
    }

    /**
     * 记录支付结果（应答码、应答描述、订单详细结果）并关闭支付页面，回到下单页面时读取
     * 应答码 "0000" 为支付成功
     */
    public static void returnResultInfo(Activity activity, String respCode, String respDesc, String orderInfo) {
        ResultInfo info = new ResultInfo();
        info.setRespCode(respCode);
        info.setRespDesc(respDesc);
        // The order detail goes into ResultInfo's static field rather than the instance, so it is
        // shared just like the result.
        ResultInfo.setOrderInfo(orderInfo);
        resultInfo = info;
        // finish comes after the result is stored, so the screen resumed next can already read it.
        activity.finish();
    }
}
