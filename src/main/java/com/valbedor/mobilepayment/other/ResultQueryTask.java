/*
 * Builds a fixed cancelled result for the current CPGlobalInfo.TN on a background thread. Back on
 * the main thread, it reports that result through Utils.returnResultInfo, which also finishes the
 * activity.
 */
package com.valbedor.mobilepayment.other;

import android.app.Activity;
import android.os.AsyncTask;

import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.Utils;

/**
 * 查询云闪付交易（CPGlobalInfo.TN）的支付结果，结果交给 Utils.returnResultInfo
 * 云闪付的支付页面和查询服务在这里不可用：查询结果总是“未支付（已取消）”，不会是成功
 */
public class ResultQueryTask extends AsyncTask<Void, Void, String[]> {

    private final Activity activity;

    public ResultQueryTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null TN leaves nothing between the two parts of the message; TN 123 gives 云闪付不可用，交易123未支付.
     */
    @Override
    protected String[] doInBackground(Void... voids) {
        // 应答码、应答描述、订单详细结果
        return new String[]{"9802", "云闪付不可用，交易" + (CPGlobalInfo.TN == null ? "" : CPGlobalInfo.TN) + "未支付", ""};
    }

    @Override
    protected void onPostExecute(String[] result) {
        // Nothing is stored and finish is not called again when the activity is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        Utils.returnResultInfo(activity, result[0], result[1], result[2]);
    }
}
