/*
 * Forwards a web page's file-chooser request to the two callbacks given at construction. The
 * openFileChooser overloads go to the first callback and onShowFileChooser goes to the second. The
 * receiver is expected to deliver the chosen files through the ValueCallback.
 */
package com.ralsatro.bdsdk.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页选择文件：把网页的选择文件请求交给页面处理
 */
public class MyWebChromeClient extends WebChromeClient {

    /**
     * Android 5.0 以下的选择文件回调
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    }

    /**
     * Android 5.0 及以上的选择文件回调
     */
    public interface LollipopFileCallBack {
        void lollipopFileCallBack(ValueCallback<Uri[]> valueCallback);
    }

    private final OpenFileChooserCallBack openFileChooserCallBack;
    private final LollipopFileCallBack lollipopFileCallBack;

    /**
     * Both callbacks are called without a null check, so each must be non-null on the path the
     * running platform uses.
     */
    public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack, LollipopFileCallBack lollipopFileCallBack) {
        this.openFileChooserCallBack = openFileChooserCallBack;
        this.lollipopFileCallBack = lollipopFileCallBack;
    }

    // Android 3.0 ~ 4.0（系统隐藏方法）
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        openFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    // Android 4.1 ~ 4.4（系统隐藏方法）
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // capture is ignored.
        openFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    // Android 5.0 及以上
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        lollipopFileCallBack.lollipopFileCallBack(filePathCallback);
        // Returning true tells WebView the request is handled, so the receiver must invoke
        // filePathCallback.
        return true;
    }
}
