/*
 * Base swipe-back screen that makes its presenter through the subclass's createPresenter after
 * super.onCreate, and detaches it when destroyed.
 */
package com.ralsatro.searchs.ui.base;

import android.os.Bundle;

import com.ralsatro.searchs.presenter.base.BasePresenter;

public abstract class SwipeBackMvpActivity<P extends BasePresenter> extends SwipeBackActivity {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter=createPresenter();
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter stays null only if createPresenter returned null.
        if(mvpPresenter!=null){
            mvpPresenter.detachView();
        }
    }
}
