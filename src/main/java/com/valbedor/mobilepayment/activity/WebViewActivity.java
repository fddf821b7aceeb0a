/*
 * Shows the same cancel view as MainActivity and keeps URL and redirect-count state that outside
 * code reaches through static accessors. cancelPay hides the progress dialog if it is showing,
 * then records code 9802 and finishes. The two page callbacks only record the latest URL.
 */
package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.valbedor.mobilepayment.utils.Utils;

/**
 * 云闪付网页支付页的替身: 网页支付拿不到, 不加载任何页面, 和MainActivity一样只答复用户取消(9802)。
 * 跳转地址和计数供LoadingWebViewClient读写。
 */
public class WebViewActivity extends Activity {

    /**
     * Public so that other classes can show it. It is created in onCreate, and cancelPay calls
     * isShowing on it.
     */
    public ProgressDialog loadingDialog;
    /**
     * Starts at 0 and changes only through setRedirectCount.
     */
    private int redirectCount = 0;
    private String redirectUrl = "";
    private String currentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new ProgressDialog(this);
        setContentView(MainActivity.buildCancelView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPay();
            }
        }));
    }

    @Override
    public void onBackPressed() {
        cancelPay();
    }

    private void cancelPay() {
        // The dialog is dismissed before the activity finishes so that its window is not leaked.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // 记下结果并关闭本页
        Utils.returnResultInfo(this, "9802", "用户取消了支付", "");
    }

    /**
     * Both callbacks only remember the latest URL; they load and show nothing.
     */
    public void handlePageFinished(WebView view, String url) {
        currentUrl = url;
    }

    public void handleUrlLoading(WebView view, String url) {
        currentUrl = url;
    }

    /**
     * These accessors take the activity as a parameter, so a class holding a reference can read
     * and write its private fields.
     */
    public static int getRedirectCount(WebViewActivity activity) {
        return activity.redirectCount;
    }

    public static void setRedirectCount(WebViewActivity activity, int count) {
        activity.redirectCount = count;
    }

    public static String getRedirectUrl(WebViewActivity activity) {
        return activity.redirectUrl;
    }

    public static void setCurrentUrl(WebViewActivity activity, String url) {
        activity.currentUrl = url;
    }
}
