/*
 * Lists the brand vouchers on sale for one supplier and brand. onCreate registers the activity
 * with the default EventBus, reads both ids from the extras, builds an empty adapter, then asks
 * BrandVoucherPresenter for the vouchers. getBrandVoucherListSucceed then either fills the adapter
 * or shows the no-voucher panel. The registration is undone in onDestroy so the bus keeps no
 * reference to a destroyed activity.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.BrandVoucherData;
import com.ralsatro.searchs.event.WalletEvent;
import com.ralsatro.searchs.presenter.brandVoucher.BrandVoucherPresenter;
import com.ralsatro.searchs.ui.adapter.brandVoucher.BrandVoucherListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.BrandVoucherView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyBrandVoucherListActivity extends BaseLoadMvpActivity<BrandVoucherPresenter> implements BrandVoucherView {
    private RecyclerView recycler_coupon;
    private LinearLayout ll_coupon_no;
    private BrandVoucherListAdapter brandVoucherListAdapter;
    /**
     * Both come from the "supplierId" and "brandId" extras. The extras bundle must be present, and
     * a missing key reads as 0.
     */
    private long supplierId, brandId;

    @Override
    protected BrandVoucherPresenter createPresenter() {
        return new BrandVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_brand);
        // EventBus throws if the same subscriber registers twice, so the check stops a repeat call
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        supplierId = bundle.getLong("supplierId");
        brandId = bundle.getLong("brandId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购买品牌抵用券", true);
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no = (LinearLayout) findViewById(R.id.ll_coupon_no);
        initStateLayout();
        initRecycler();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        event.getWhat();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListBrandVouchersData(supplierId, brandId);
    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is bound right away; rows are added later in
        // getBrandVoucherListSucceed when the request returns.
        brandVoucherListAdapter = new BrandVoucherListAdapter(this);
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions.
        // Turning off nested scrolling leaves scrolling to an enclosing scroll container.
        recycler_coupon.setHasFixedSize(true);
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(brandVoucherListAdapter);
    }

    @Override
    public void getBrandVoucherListSucceed(List<BrandVoucherData> brandVouchers) {
        // A non-empty result replaces the adapter contents with clear then addAll. An empty result
        // only hides the list and shows ll_coupon_no, so any earlier items stay in the adapter.
        if (brandVouchers.size() > 0) {
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);
            brandVoucherListAdapter.clear();
            brandVoucherListAdapter.addAll(brandVouchers);
        } else {
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);
        }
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
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showLayoutLoad() {

    }
}
