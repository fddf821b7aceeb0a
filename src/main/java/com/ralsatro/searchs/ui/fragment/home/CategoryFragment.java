/*
 * Shows the category tree as a three-column sectioned grid. On view creation it sets up the grid,
 * shows the loading state and asks the presenter for categories for HomeApp.substationType. The
 * presenter answers through the CategoryView callbacks: getDataSuccess passes the list to the
 * adapter, and the showLayout methods switch the base fragment between loading, content, empty and
 * error states.
 */
package com.ralsatro.searchs.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.presenter.home.CategoryPresenter;
import com.ralsatro.searchs.ui.adapter.category.CategoryNewItemAdapter;
import com.ralsatro.searchs.ui.base.BaseHomeFragment;
import com.ralsatro.searchs.view.CategoryView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseHomeFragment<CategoryPresenter> implements CategoryView {
    /**
     * Package-private so the view binding can assign it; it must be bound before onViewCreated
     * calls initUI.
     */
    RecyclerView recyclerClassify;

    private List<TitleCategory> titleCategories = new ArrayList<>();
    private CategoryNewItemAdapter categoryNewItemAdapter;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLoading();
        getData();
    }

    @Override
    protected void initUI(View view) {
        setRecyclerClassify(view);
    }

    private void setRecyclerClassify(View view) {
        // The adapter starts with the empty titleCategories list; real data arrives later through
        // setTitleCategories.
        categoryNewItemAdapter = new CategoryNewItemAdapter(titleCategories, getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The span lookup lets section headers take the full row while each item takes one of the
        // three columns.
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(categoryNewItemAdapter, gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(lookup);
        recyclerClassify.setLayoutManager(gridLayoutManager);
        initBtnToTop(view, recyclerClassify);
        setScrollEvent(recyclerClassify, false);
        recyclerClassify.setAdapter(categoryNewItemAdapter);
    }

    @Override
    protected void getData() {
        mvpPresenter.getCategoryDataReq(HomeApp.substationType);
    }

    @Override
    public void getDataSuccess(List<TitleCategory> titleCategoryList) {
        categoryNewItemAdapter.setTitleCategories(titleCategoryList);
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        // An empty title is passed, with only the no-data message shown.
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int errorCode) {
        // The error code is passed on unchanged; the base fragment decides what to show for it.
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
    }

    /**
     * Only hideLoad has work here, closing any progress dialog; showLoad and the refresh and
     * paging callbacks do nothing on this screen.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }

}
