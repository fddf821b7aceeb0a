/*
 * Turns WeChat pay outcomes into results for MainActivity. On success it waits one second on the
 * calling thread, then starts a ResultQueryTask. Failure codes 1 to 3 and cancellation report
 * fixed result codes through Utils.returnResultInfo.
 */
package com.valbedor.mobilepayment.other;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.utils.Utils;

/**
 * 定义微信支付回调接口事件
 *
 */
public class MainPayCallback implements PayCallback {
    final MainActivity activity;

    public MainPayCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // If the sleep is interrupted it reports an unknown status, yet still goes on to start the
        // query below.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Utils.returnResultInfo(activity, "9806",
                    "状态未知，请到后台查询！", "");
        }
        // 执行查询结果任务
        new ResultQueryTask(activity).execute();
    }

    @Override
    public void onFailure(int result) {
        // Codes follow WeChatPayHelper: 1 means the app is missing or too old, 2 means bad
        // parameters and 3 means a general failure; any other value reports nothing.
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
        Utils.returnResultInfo(activity, "9802", "用户取消了支付",
                "");
    }
}
