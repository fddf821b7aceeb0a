/*
 * Shows the stores that belong to one brand voucher. The voucher id is read from the intent extras
 * and sent to BrandShopPresenter, which calls back getBrandShopList with the store list and the
 * show methods to switch between loading, content, empty and error states. The RecyclerView gets
 * its layout manager and adapter only when that list arrives, so until the callback the screen
 * shows just the load layout.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductInMembersData;
import com.ralsatro.searchs.presenter.brandVoucher.BrandShopPresenter;
import com.ralsatro.searchs.ui.adapter.brandVoucher.BrandShopList2Adapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.BrandShopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据品牌抵扣券id获取品牌店铺列表
 *
 */
public class BrandShopList2Activity extends BaseLoadMvpActivity<BrandShopPresenter> implements BrandShopView {
    private List<ProductInMembersData> brandShopList = new ArrayList<>();
    private RecyclerView recycler_store_address;
    private BrandShopList2Adapter brandShopListAdapter2;
    /**
     * Boxed, so it stays null when the intent carries no extras; if extras exist without this key,
     * getLong gives 0 instead.
     */
    private Long brandVoucherId; //品牌抵扣券id

    @Override
    protected BrandShopPresenter createPresenter() {
        return new BrandShopPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_store_address);
        initData();
        initUI();
        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brandVoucherId = bundle.getLong("brandVoucherId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("品牌店铺地址", true);
        recycler_store_address = (RecyclerView) findViewById(R.id.recycler_store_address);
        initStateLayout();
        // The request goes out from initUI, so onCreate must run initData before initUI or the id
        // would not be set yet.
        mvpPresenter.selectStoresByBrandVoucherJSON(brandVoucherId);
    }

    private void initRecycler() {
        recycler_store_address.setLayoutManager(new LinearLayoutManager(this));
        brandShopListAdapter2 = new BrandShopList2Adapter(this, brandShopList);
        recycler_store_address.setAdapter(brandShopListAdapter2);
    }

    /**
     * Each callback replaces the list and builds a fresh adapter over it, so a second delivery
     * shows only the new stores rather than appending to the old ones.
     */
    @Override
    public void getBrandShopList(List<ProductInMembersData> list) {
        brandShopList = list;
        initRecycler();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int err) {
        commFailResult(err);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {

    }
}
