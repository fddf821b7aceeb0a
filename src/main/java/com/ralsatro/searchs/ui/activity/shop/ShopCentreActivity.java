/*
 * Supplier shop page: it reads supplierId and brandId from the intent and asks the presenter for
 * shop data. When the presenter calls back with the product series, it builds one
 * ShopCenterFragment page and one tab title per series. The presenter drives the load, error,
 * empty and content states through the view callbacks below, which map onto the base activity's
 * state layout.
 */
package com.ralsatro.searchs.ui.activity.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.shop.ProductSeriesListInfo;
import com.ralsatro.searchs.entity.shop.SupplierBrandsInfo;
import com.ralsatro.searchs.presenter.shop.ShopCenterPresenter;
import com.ralsatro.searchs.ui.adapter.home.FragmentAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.fragment.shop.ShopCenterFragment;
import com.ralsatro.searchs.view.ShopCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：店铺中心(经销商首页)，按产品系列分页显示店铺商品
 */
public class ShopCentreActivity extends BaseLoadMvpActivity<ShopCenterPresenter> implements ShopCenterView {
    TabLayout mTabLayout;
    ViewPager viewPager;
    private long supplierId;
    private long brandId;
    /**
     * fragments and tabs are parallel lists: entry i of each is the page and the title for the
     * same series.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jujia);
        // initData must come before getFirstData, which sends the ids it reads; the state layout
        // is set up before the loading layout is shown.
        initData();
        initUI();
        initStateLayout();//初始化状态布局
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ShopCenterPresenter createPresenter() {
        return new ShopCenterPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong yields 0 for a missing key, so an absent id is sent as 0.
            supplierId = bundle.getLong("supplierId");
            brandId = bundle.getLong("brandId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("店铺", true);//标题栏
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_jujia);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getDealarDataReq(supplierId, brandId);
    }

    /**
     * 店铺数据获取成功：第一个品牌名作标题，每个产品系列一页
     */
    @Override
    public void getDataSuccess(List<ProductSeriesListInfo> listInfo, List<SupplierBrandsInfo> supplierBrandsInfo) {
        // supplierBrandsInfo must hold at least one entry, since element 0 supplies the title.
        initToolBar(supplierBrandsInfo.get(0).getBrandName(), true);
        // Both lists are cleared so that a repeated success rebuilds the pages instead of
        // appending to them.
        tabs.clear();
        fragments.clear();
        for (ProductSeriesListInfo seriesInfo : listInfo) {
            tabs.add(seriesInfo.getProductSeriesName());
            // Example: three series give three tabs and three pages, and each fragment also
            // carries the shop's supplierId and brandId.
            fragments.add(ShopCenterFragment.getInstance(supplierId, seriesInfo.getProductSeriesId(), brandId));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(fragmentAdapter);
        // Linking after the adapter is set lets the tabs take their titles from the adapter;
        // scrollable mode keeps many series from being squeezed.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void showLoad() {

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
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }
}
