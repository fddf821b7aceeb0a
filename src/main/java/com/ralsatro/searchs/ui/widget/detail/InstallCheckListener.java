/*
 * Callback that receives a checked or unchecked state as a boolean.
 */
package com.ralsatro.searchs.ui.widget.detail;

/**
 * 监听是否同意安装服务
 */
public interface InstallCheckListener {
    void onCheckChangeListener(boolean isCheck);
}
