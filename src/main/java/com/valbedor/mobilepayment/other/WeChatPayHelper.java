/*
 * Wraps the WeChat SDK to start an app payment and relay its outcome to a PayCallback. init
 * creates one shared instance, and getInstance returns it, or null until init has run. pay stores
 * the callback, checks that the app is usable, validates the order JSON and sends a PayReq. The
 * result arrives later through handleResponse, which invokes the callback once and forgets it.
 * Each pay replaces the stored callback, so only the latest payment gets a response.
 */
package com.valbedor.mobilepayment.other;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付助手
 *
 */
public class WeChatPayHelper {

    private IWXAPI api;
    private PayCallback callback;
    private String payJson;

    private static WeChatPayHelper instance;

    /**
     * Registers the app id with WeChat once per instance, before any request is sent.
     */
    public WeChatPayHelper(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId); //把app id 注册到微信
    }

    /**
     * 获取单例
     */
    public static WeChatPayHelper getInstance() {
        return instance;
    }

    /**
     * 初始化单例
     */
    public static void init(Context context, String appId) {
        // Later calls are ignored, even when they pass a different app id.
        if (instance == null) {
            instance = new WeChatPayHelper(context, appId);
        }
    }

    private boolean isWxPayAvailable() {
        // Requires WeChat to be installed and its supported API level to be at least the fixed
        // minimum; otherwise pay reports failure code 1.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void handleResponse(int errCode, Context context) {
        // A response with no pending callback is ignored, and that includes a second response for
        // the same payment.
        if (callback == null)
            return;
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            // 支付成功
            callback.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
            // 支付失败,其他异常
            callback.onFailure(3);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            // 支付取消
            callback.onCancel();
        }
        // The callback is cleared for every code, so codes other than success, general error and
        // cancel end the payment with no callback at all.
        callback = null;
    }

    public void pay(String payJson, PayCallback callback) {
        this.payJson = payJson;
        this.callback = callback;
        if (!isWxPayAvailable()) {
            // 未安装微信或微信版本过低
            if (this.callback != null) {
                this.callback.onFailure(1);
            }
            return;
        }
        PayReq req = new PayReq();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(this.payJson);
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure(2);
            }
            return;
        }
        // All seven keys must be non-empty; optString turns a missing key into an empty string, so
        // one absent field such as paySign sends no request and reports failure code 2.
        if (!TextUtils.isEmpty(jsonObject.optString("appId")) &&
                !TextUtils.isEmpty(jsonObject.optString("partnerId")) &&
                !TextUtils.isEmpty(jsonObject.optString("prepayId")) &&
                !TextUtils.isEmpty(jsonObject.optString("package")) &&
                !TextUtils.isEmpty(jsonObject.optString("nonceStr")) &&
                !TextUtils.isEmpty(jsonObject.optString("timeStamp")) &&
                !TextUtils.isEmpty(jsonObject.optString("paySign"))) {
            // 参数没问题调支付
            req.appId = jsonObject.optString("appId");
            req.partnerId = jsonObject.optString("partnerId");
            req.prepayId = jsonObject.optString("prepayId");
            // The JSON key package maps to packageValue, and paySign maps to sign below.
            req.packageValue = jsonObject.optString("package");

            req.nonceStr = jsonObject.optString("nonceStr");
            req.timeStamp = jsonObject.optString("timeStamp");
            req.sign = jsonObject.optString("paySign");
            // The outcome is not returned here; this class relays it only when handleResponse is
            // later called.
            api.sendReq(req);
        } else {
            // 参数错误
            if (this.callback != null) {
                this.callback.onFailure(2);
            }
        }
    }
}
