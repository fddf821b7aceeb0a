/*
 * Drives a WebViewActivity's loading dialog and result lookup from web page events. On each page
 * start it records the URL and counts loads of the activity's redirect URL. After the second such
 * load, or on the result page, it starts a ResultQueryTask instead of showing the dialog.
 * Otherwise it shows a non-cancelable loading dialog, which onPageFinished dismisses.
 */
package com.valbedor.mobilepayment.other;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valbedor.mobilepayment.activity.WebViewActivity;

public class LoadingWebViewClient extends WebViewClient
{
	final WebViewActivity activity;

	public LoadingWebViewClient(WebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoadResource(WebView view, String url)
	{
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		// The activity handles the finished page before the dialog closes; the null check allows a
		// page to finish before any dialog exists.
		activity.handlePageFinished(view, url);
		super.onPageFinished(view, url);
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		WebViewActivity.setCurrentUrl(activity, url);
		// Example: from zero, the first load of the redirect URL makes the count 1 and shows the
		// dialog; the second makes it 2, which queries and drops it back to 1, so every later load
		// of that URL queries again.
		if (WebViewActivity.getRedirectUrl(activity).equals(url))
		{
			WebViewActivity.setRedirectCount(activity,
					WebViewActivity.getRedirectCount(activity) + 1);
		}
		if (WebViewActivity.getRedirectCount(activity) > 1)
		{
			// 执行查询结果任务
			new ResultQueryTask(activity).execute();
			WebViewActivity.setRedirectCount(activity,
					WebViewActivity.getRedirectCount(activity) - 1);
			return;
		}

		// The result page also skips the dialog, since the query task takes over from here.
		if (url.contains("CTITS/service/showResultPage"))
		{
			// 执行查询结果任务
			new ResultQueryTask(activity).execute();
			return;
		}

		// Unlike onPageFinished, this assumes loadingDialog is already set; the finishing check
		// avoids showing a dialog on an activity that is closing.
		if (!activity.isFinishing() && !activity.loadingDialog.isShowing())
		{
			activity.loadingDialog.setMessage("加载中,请稍后...");
			activity.loadingDialog.setCanceledOnTouchOutside(false); // 设置点取屏幕不会消失
			activity.loadingDialog.show();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event)
	{
		return super.shouldOverrideKeyEvent(view, event);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// The activity only observes the URL; whether to load it is still left to the default
		// behavior.
		activity.handleUrlLoading(view, url);
		return super.shouldOverrideUrlLoading(view, url);
	}
}
