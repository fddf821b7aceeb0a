/*
 * Gives an activity without a presenter the same four state views (content, loading, empty and
 * error) that the MVP loading activity has, with the same retry and failure handling but without
 * delayFinish. initStateLayout must run after the layout is set: it finds the views and fills in
 * default empty and error icons and texts. The show methods then set all four visibilities
 * together, a retry tap shows loading and calls getFirstData again, and commFailResult turns a
 * code into either the login screen or an error text.
 */
package com.ralsatro.searchs.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;

/**
 * 带加载/内容/空/错误状态布局的Activity基类(无Presenter)
 * 子类在setContentView之后调用initStateLayout, 再用show*Layout切换状态。
 */
public abstract class BaseLoadingActivity extends SwipeBackActivity {
    /**
     * Null until initStateLayout runs, and still null if the layout lacks that id; every use
     * checks for null.
     */
    protected ViewGroup layoutContent;
    protected RelativeLayout layoutLoading;
    protected LinearLayout layoutEmpty, layoutError;
    protected ImageView imageEmptyItem, imageErrorItem;
    protected TextView textEmptyItem, textErrorItem;
    protected Button buttonRetry;

    //点击重试
    protected View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fast second tap is dropped, so one burst of taps starts only one reload.
            if (DoubleClickUtil.isFastDoubleClick()) {
                return;
            }
            // The loading view replaces the error view before the reload starts.
            showLoadLayout();
            getFirstData();
        }
    };

    /**
     * 首次加载数据, 重试时再次调用
     */
    protected void getFirstData() {

    }

    /**
     * 初始化状态布局
     */
    protected void initStateLayout() {
        layoutContent = (ViewGroup) findViewById(R.id.layout_content);
        layoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        imageEmptyItem = (ImageView) findViewById(R.id.image_empty_item);
        textEmptyItem = (TextView) findViewById(R.id.text_empty_item);
        // The empty image and text are looked up just before this, because setEmptyLayout skips
        // null views.
        setEmptyLayout(getString(R.string.no_data_hint));//没有数据
        layoutError = (LinearLayout) findViewById(R.id.layout_error);
        imageErrorItem = (ImageView) findViewById(R.id.image_error_item);
        textErrorItem = (TextView) findViewById(R.id.text_error_item);
        buttonRetry = (Button) findViewById(R.id.button_retry);
        // Also attaches mRetryListener, so the retry button works even if showErrorLayout is never
        // called.
        setErrorLayout(getString(R.string.error_data_hint));//数据出问题了
    }

    protected void showLoadLayout() {
        setStateVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    protected void showContentLayout() {
        setStateVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    protected void showEmptyLayout() {
        // The empty view lies over the content, which stays visible under it.
        setStateVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
    }

    protected void showErrorLayout(String errorText) {
        // The text changes before the error view becomes visible.
        setErrorLayout(errorText);
        setStateVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * 统一处理请求失败
     *
     * @param code 错误码
     */
    protected void commFailResult(int code) {
        switch (code) {
            // 登录失效, 重新登录
            case 101:
                // Starts the login screen without changing the state views.
                ActivityUtil.startActivity(this, LoginActivity.class, null);
                break;
            case 404:
            case 502:
            case 504:
            case ApiCallback.CODE_CONNECT:
            case ApiCallback.CODE_TIMEOUT:
            case ApiCallback.CODE_NETWORK:
            case ApiCallback.CODE_UNKNOWN:
                // Network-type failures get a fixed text, while every code not listed falls to the
                // generic text below.
                showErrorLayout("网络太不给力了,请刷新试试");
                break;
            default:
                showErrorLayout(getString(R.string.error_data_hint));
                break;
        }
    }

    protected void setEmptyLayout(String emptyText) {
        if (imageEmptyItem != null) {
            // A new drawable is made on each call, tinted with the same grey as the error icon.
            IconDrawable drawable = new IconDrawable(this, Iconify.IconValue.zmdi_coffee).colorRes(R.color.grey300);
            imageEmptyItem.setImageDrawable(drawable);
        }
        if (textEmptyItem != null) {
            textEmptyItem.setText(emptyText);
        }
    }

    protected void setErrorLayout(String errorText) {
        if (imageErrorItem != null) {
            IconDrawable drawable = new IconDrawable(this, Iconify.IconValue.zmdi_wifi_off).colorRes(R.color.grey300);
            imageErrorItem.setImageDrawable(drawable);
        }
        if (textErrorItem != null) {
            textErrorItem.setText(errorText);
        }
        if (buttonRetry != null) {
            // Setting the listener again replaces the earlier one, so there is never more than
            // one.
            buttonRetry.setOnClickListener(mRetryListener);
        }
    }

    /**
     * A layout without one of the state views (or a screen that never called initStateLayout)
     * leaves that view alone.
     */
    private void setStateVisibility(int content, int loading, int empty, int error) {
        if (layoutContent != null) {
            layoutContent.setVisibility(content);
        }
        if (layoutLoading != null) {
            layoutLoading.setVisibility(loading);
        }
        if (layoutEmpty != null) {
            layoutEmpty.setVisibility(empty);
        }
        if (layoutError != null) {
            layoutError.setVisibility(error);
        }
    }
}
