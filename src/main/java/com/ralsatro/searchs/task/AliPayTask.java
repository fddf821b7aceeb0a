/*
 * Runs a recharge payment that never reaches an Alipay client. doInBackground builds a fixed
 * cancelled result map, and onPostExecute wraps it in a PayResult on the given token. A recharge
 * then goes to the recharge result page with that token, while any other type only shows a short
 * toast. Callers go through aliPayReq, which creates and starts the task, so it must be called on
 * the main thread.
 */
package com.ralsatro.searchs.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ralsatro.bdsdk.alipay.AlipayToken;
import com.ralsatro.bdsdk.alipay.PayResult;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付（充值）
 * 支付宝 SDK 在这里不可用：支付总是以“用户取消”（resultStatus 6001）结束，不会成功
 */
public class AliPayTask extends AsyncTask<Void, Void, Map<String, String>> {

    /** 会员充值 */
    public static final int TYPE_RECHARGE = 2;

    private final Context context;
    private final AlipayToken alipayToken;
    private final int type;

    private AliPayTask(Context context, AlipayToken alipayToken, int type) {
        this.context = context;
        this.alipayToken = alipayToken;
        this.type = type;
    }

    public static void aliPayReq(Context context, AlipayToken alipayToken, int type) {
        new AliPayTask(context, alipayToken, type).execute();
    }

    @Override
    protected Map<String, String> doInBackground(Void... voids) {
        // 没有支付宝客户端可调起，按用户取消处理
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝不可用，支付已取消");
        return result;
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        // The result is set on the token before the redirect, because that token is what
        // redirectRechargeEntry receives.
        alipayToken.setPayResult(new PayResult(result));
        if (type == TYPE_RECHARGE) {
            // 充值结果页显示成功或失败
            IntentUtils.redirectRechargeEntry(context, alipayToken);
        } else {
            MyToast.showShortToast("支付未完成");
        }
    }
}
