/*
 * Shows new products as a two-column staggered grid with pull to refresh, load-more and a
 * back-to-top button. onCreate binds the views, builds the list in initUI, shows the loading
 * layout and asks for the first page. The presenter's ProductListView callbacks switch between the
 * loading, content, empty and error layouts, append received goods to the adapter, and stop or
 * pause load-more. A footer holding a NoMoreLayout follows the items.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.presenter.product.ProductListPresenter;
import com.ralsatro.searchs.ui.adapter.product.ProductAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.view.ProductListView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 说明：新品列表
 */
public class NewProductListActivity extends PullAndMoreActivity<ProductListPresenter> implements ProductListView {

    EasyRecyclerView recyclerProductList;

    private ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product);
        ButterKnife.bind(this);
        initUI();
        // The loading layout is shown before the first request, so the page is not blank while it
        // waits.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        initToolBar("新品", true);
        initStateLayout();
        setRecyclerProduct();
    }

    private void setRecyclerProduct() {
        setSwipeToRefresh(recyclerProductList);
        // Two columns that scroll vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items where they were first laid out instead of moving them to
        // fill column gaps, so items do not jump when new pages are appended.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerProductList.getRecyclerView().setLayoutManager(staggeredGridLayoutManager);
        //初始化返回顶部按钮监听
        initBtnToTop(recyclerProductList.getRecyclerView());
        //初始化滑动监听
        setScrollEvent(recyclerProductList.getRecyclerView(), true);
        productAdapter = new ProductAdapter(this, true);
        recyclerProductList.setAdapter(productAdapter);
        addFooter();
    }

    private void addFooter() {
        // The adapter creates the footer view itself, and the view needs no data, so onBindView
        // has nothing to do.
        productAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this, this);
    }

    @Override
    protected void getFirstData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // The empty state is shown by the list view itself, not by the base state layout.
        recyclerProductList.showEmpty();
    }

    @Override
    public void showLayoutError(int error) {
        commFailResult(error);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more after the last page, while pauseMore below leaves it resumable
        // after a failed load.
        productAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        productAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int type, List<GoodItem> goods, List<PropItem> props, int filterType, long categoryId, String keyword, int keywordFlag, String brandIds) {
        // Goods are appended after those already shown; the other result fields are not used on
        // this page.
        productAdapter.addAll(goods);
    }

    @Override
    public void updateCategorySuccess(long categoryId) {

    }
}
