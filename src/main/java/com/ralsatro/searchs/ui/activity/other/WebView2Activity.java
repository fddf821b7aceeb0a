package com.ralsatro.searchs.ui.activity.other;

/**
 * 网页(IntentUtils.redirectWebView2), 与WebViewActivity是同一个页面
 */
public class WebView2Activity extends WebViewActivity {
}
