/*
 * Gets a result code on a background thread and posts it to the main looper, where it chooses the
 * CallBack method. Only "9000" calls success(); any other code calls fail().
 */
package com.ralsatro.searchs.ailpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 支付宝支付（订单）
 * 支付宝 SDK 在这里不可用：调起支付后总是以“用户取消”结束，回调 fail()，不会回调 success()
 */
public class AliPay {

    /** 支付宝的结果码：9000 成功，6001 用户取消 */
    private static final String RESULT_SUCCESS = "9000";
    private static final String RESULT_CANCEL = "6001";

    public interface CallBack {
        void success();

        void fail();
    }

    private final Activity activity;
    private final CallBack callBack;

    public AliPay(Activity activity, CallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * 发起支付，orderInfo 为服务端签好名的订单串；结果在主线程回调
     */
    public void pay(final String orderInfo) {
        // A new thread is started for each call, and the result comes back through a Handler on
        // the main Looper so the callbacks can touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String resultStatus = payV2(orderInfo);
                Log.d("AliPay", "支付宝支付结果：" + resultStatus);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // If the Activity is finishing when the result arrives, neither callback
                        // fires, so the caller gets no answer at all.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Calling equals on the constant avoids a NullPointerException if
                        // resultStatus is null; null falls through to fail().
                        if (RESULT_SUCCESS.equals(resultStatus)) {
                            callBack.success();
                        } else {
                            callBack.fail();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 没有支付宝客户端可调起，按用户取消处理
     */
    private String payV2(String orderInfo) {
        return RESULT_CANCEL;
    }
}
