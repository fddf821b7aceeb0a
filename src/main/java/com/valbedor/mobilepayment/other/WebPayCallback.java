/*
 * Turns WeChat pay outcomes into results for WebViewActivity. Unlike MainPayCallback, success
 * starts a ResultQueryTask at once, with no wait. Failure codes 1 to 3 and cancellation report
 * fixed result codes through Utils.returnResultInfo.
 */
package com.valbedor.mobilepayment.other;

import com.valbedor.mobilepayment.activity.WebViewActivity;
import com.valbedor.mobilepayment.utils.Utils;

/**
 * 定义微信支付回调接口事件
 *
 */
public class WebPayCallback implements PayCallback {
    final WebViewActivity activity;

    public WebPayCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // 执行查询结果任务
        new ResultQueryTask(activity).execute();
    }

    @Override
    public void onFailure(int result) {
        // The codes mean the same as in WeChatPayHelper's pay and handleResponse; any unlisted
        // code reports nothing.
        switch (result) {
            case 1:
                Utils.returnResultInfo(activity, "9891",
                        "微信支付失败,未安装微信或微信版本过低", "");
                break;
            case 2:
                Utils.returnResultInfo(activity, "9891",
                        "微信支付失败,参数错误", "");
                break;
            case 3:
                Utils.returnResultInfo(activity, "9891",
                        "微信支付失败", "");
                break;
        }
    }

    @Override
    public void onCancel() {
        Utils.returnResultInfo(activity, "9802", "用户取消了支付", "");
    }
}
