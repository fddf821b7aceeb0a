/*
 * Keeps http and https links inside the WebView, and hands any other scheme to an external app
 * through an Intent.
 */
package com.ralsatro.bdsdk.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内跳转：http(s) 在当前 WebView 中打开，其他协议（tel:、weixin:…）交给系统
 */
public class MyWebViewClient extends WebViewClient {

    private final Activity activity;

    public MyWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            // false lets the WebView load the URL itself; a null url also takes this path.
            return false;
        }
        try {
            // tel: opens the dialer with the number filled in, instead of placing the call.
            Intent intent = url.startsWith("tel:")
                    ? new Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有能打开的应用，忽略
        }
        // true is returned even when no app could handle the link, so the WebView never tries to
        // load a non-web scheme.
        return true;
    }
}
