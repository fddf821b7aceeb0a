package com.ralsatro.searchs.ui.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog mProgressDialog;

    /**
     * 初始化界面, 由子类在onViewCreated中调用
     */
    protected void initUI(View view) {

    }

    protected String getStringById(int resId) {
        return getResources().getString(resId);
    }

    protected void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /**
     * 显示进度框, 已显示时只更新文字
     */
    protected void showProgressDialog(String msg) {
        // Not attached (or the host is closing): there is no window to show it in.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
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
    public void onDestroyView() {
        // The dialog belongs to the host's window, which may outlive this view but not be left
        // with a dialog nobody dismisses.
        dismissProgressDialog();
        mProgressDialog = null;
        super.onDestroyView();
    }
}
