package com.ralsatro.searchs.ui.base;

import android.app.ProgressDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

/**
 * 带标题栏和进度框的Activity基类
 * 标题栏取布局中的toolbar_comm, 标题文字放在其中的text_title, 右侧按钮是tv_delete(默认隐藏)。
 */
public abstract class SwipeBackActivity extends BaseActivity {
    protected Toolbar toolbar;
    protected TextView textTitle;
    /**
     * 标题栏右侧的文字按钮, 由子类设置文字、显示和点击事件。在initToolBar之后才有值。
     */
    protected TextView tv_delete;
    private ProgressDialog mProgressDialog;

    /**
     * 初始化标题栏
     *
     * @param title      标题
     * @param isShowBack 是否显示返回按钮
     */
    protected void initToolBar(String title, boolean isShowBack) {
        toolbar = (Toolbar) findViewById(R.id.toolbar_comm);
        textTitle = (TextView) findViewById(R.id.text_title);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        // A second call (a title that arrives with the data) keeps the toolbar already set, and a
        // theme with its own action bar keeps that one.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        // The activity title is what the action bar shows again after onPostCreate, so it is set
        // here rather than on the toolbar.
        if (textTitle != null) {
            textTitle.setText(title);
            setTitle("");
        } else {
            setTitle(title);
        }
        if (isShowBack) {
            toolbar.setNavigationIcon(R.drawable.back_icon);
            //返回
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    protected void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /**
     * 显示进度框, 已显示时只更新文字
     */
    protected void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Back closes the dialog, a touch outside does not.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the window goes away would leak it.
        dismissProgressDialog();
        super.onDestroy();
    }
}
