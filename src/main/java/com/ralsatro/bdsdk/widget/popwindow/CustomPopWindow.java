/*
 * Wraps an Android PopupWindow behind a builder. PopupWindowBuilder writes the content view, the
 * dim flag, the dim alpha and the dismiss listener straight into a private CustomPopWindow, and
 * create() calls build() to make the PopupWindow. build() reads the content view only at that
 * moment, so setView must run before create(). The dim flag and alpha are read at each
 * showAsDropDown, and the caller's listener is read at each dismissal. While the popup is shown,
 * the host Activity's window is dimmed, and the internal dismiss listener restores it to full
 * opacity before forwarding to the caller.
 */
package com.ralsatro.bdsdk.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow封装：用PopupWindowBuilder设置内容、背景变暗和关闭监听，create()后showAsDropDown显示
 */
public class CustomPopWindow {

    private Activity mActivity;
    private View mContentView;
    private boolean mIsBackgroundDark;
    /**
     * Default alpha for the Activity window when dimming is enabled and setBgDarkAlpha is never
     * called.
     */
    private float mBackgroundDarkValue = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Activity activity) {
        this.mActivity = activity;
    }

    private CustomPopWindow build() {
        // Sized to wrap the content view, and focusable (last argument true), so it takes key
        // events such as back.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here fully transparent, is set together with
        // setOutsideTouchable(true) so that touches outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from dissmiss(), an outside touch or back, so
                // the Activity never stays dimmed after the popup closes.
                setWindowAlpha(1.0f);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    /**
     * Changes the alpha of the whole Activity window, not the popup. With dimming on and the
     * default value, showing sets it to 0.7 and dismissing sets it back to 1.0.
     */
    private void setWindowAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * 显示在anchor下方，开启背景变暗时把Activity窗口调暗
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mIsBackgroundDark) {
            setWindowAlpha(mBackgroundDarkValue);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Does nothing before create(), because mPopupWindow is only assigned in build().
     */
    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Holds the single CustomPopWindow instance it creates, and each setter writes straight into
     * that instance's private fields.
     */
    public static class PopupWindowBuilder {

        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Activity activity) {
            mCustomPopWindow = new CustomPopWindow(activity);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        /**
         * 背景变暗时的透明度，0~1
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mCustomPopWindow.mOnDismissListener = listener;
            return this;
        }

        /**
         * Calling create() again builds a new PopupWindow on the same CustomPopWindow and replaces
         * the previous one.
         */
        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
