/*
 * Wraps the shared IWXAPI in HomeApp.api: it builds and sends a WeChat Pay request from the fields
 * of a WXToken and answers capability checks on the installed WeChat.
 */
package com.ralsatro.searchs.wxapi;

import com.ralsatro.bdsdk.wechat.WXToken;
import com.ralsatro.searchs.app.HomeApp;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付、登录的辅助方法（使用 HomeApp 中注册好的 IWXAPI）
 */
public class WXHelper {

    /**
     * 发起微信支付，结果由 WXPayEntryActivity 接收
     */
    public static void sendPayReq(WXToken wxToken) {
        // Each field is copied unchanged from the token, so the token's sign must have been
        // computed over exactly these values.
        PayReq req = new PayReq();
        req.appId = wxToken.getAppid();
        req.partnerId = wxToken.getPartnerid();
        req.prepayId = wxToken.getPrepayid();
        req.packageValue = wxToken.getPackageValue();
        req.nonceStr = wxToken.getNoncestr();
        req.timeStamp = wxToken.getTimestamp();
        req.sign = wxToken.getSign();
        // This call goes through HomeApp.api directly, so the API must already be registered.
        HomeApp.api.sendReq(req);
    }

    public static boolean isWXAppInstalled() {
        return HomeApp.api != null && HomeApp.api.isWXAppInstalled();
    }

    /**
     * 微信版本是否支持支付
     */
    public static boolean checkWXPaySupport() {
        // Each check gives false when HomeApp.api is not set. Here the installed WeChat's
        // supported API level must also reach the SDK's pay constant.
        return HomeApp.api != null && HomeApp.api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * 微信版本是否支持登录等开放接口
     */
    public static boolean checkWXAppSupport() {
        // Any positive supported API level counts; a level of 0 makes this false.
        return HomeApp.api != null && HomeApp.api.getWXAppSupportAPI() > 0;
    }
}
