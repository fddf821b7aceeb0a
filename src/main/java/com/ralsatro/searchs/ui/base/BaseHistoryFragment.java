package com.ralsatro.searchs.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ralsatro.searchs.presenter.base.BasePresenter;

import butterknife.ButterKnife;

/**
 * 浏览记录列表Fragment基类: BaseLoadFragment, 并为子类绑定ButterKnife
 */
public abstract class BaseHistoryFragment<P extends BasePresenter> extends BaseLoadFragment<P> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound to the ProgressActivity root (the returned view) so that fields in the content added by the base resolve.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化RecyclerArrayAdapter
     */
    protected void initRecyclerArrayAdapter(Context context, RecyclerArrayAdapter adapter) {
        initRecyclerArrayAdapter(adapter);
    }
}
