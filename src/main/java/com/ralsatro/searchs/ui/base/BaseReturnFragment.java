package com.ralsatro.searchs.ui.base;

import com.ralsatro.searchs.presenter.base.BasePresenter;

/**
 * 退货列表Fragment基类：与浏览记录列表相同
 */
public abstract class BaseReturnFragment<P extends BasePresenter> extends BaseHistoryFragment<P> {
}
