package com.ralsatro.searchs.ui.base;

import com.ralsatro.searchs.presenter.base.BasePresenter;

/**
 * 不带状态布局的MVP Activity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends SwipeBackMvpActivity<P> {

}
