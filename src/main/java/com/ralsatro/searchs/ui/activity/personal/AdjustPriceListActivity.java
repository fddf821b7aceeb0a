/*
 * Loads the cart items tied to a phone number passed in the Intent, shows them in a list, and
 * sends price changes for single items through AdjustPricePhonePresenter. The presenter answers
 * through the AdjustPriceView callbacks. List data arrives in getDataSuccessed, and a successful
 * price change triggers a reload through getChangedDataSuccessed. The load, empty, error and
 * dialog callbacks map onto the base activity's layouts and progress dialog.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.AdjustPriceInfo;
import com.ralsatro.searchs.presenter.personal.AdjustPricePhonePresenter;
import com.ralsatro.searchs.ui.adapter.personal.AdjustPriceListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.AdjustPriceView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class AdjustPriceListActivity extends BaseLoadMvpActivity<AdjustPricePhonePresenter> implements AdjustPriceView {
    private EasyRecyclerView recycler_adjust;
    private AdjustPriceListAdapter adjustPriceListAdapter;
    private String phone;

    @Override
    protected AdjustPricePhonePresenter createPresenter() {
        return new AdjustPricePhonePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_adjust);
        // initData must run before the first request so that phone is set. getFirstData then asks
        // for the cart of that phone.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // phone stays null when the Intent carries no extras, and the cart request then
            // receives that null.
            phone = bundle.getString("phone");
        }
    }

    /**
     * 初始化UI
     */
    protected void initUI() {
        super.initUI();
        initToolBar("修改价格", true);
        recycler_adjust = (EasyRecyclerView) findViewById(R.id.recycler_adjust);
        initStateLayout();
        initRecycler();
    }

    /**
     * The price is converted to hundredths before sending, so "12" becomes "1200". Long.parseLong
     * accepts only whole numbers, so a value such as "12.5" throws NumberFormatException before
     * any request goes out. Freight is passed through unchanged.
     */
    public void setAfterChangeData(long skuid, String price, String freight) {
        showProgressDialog("正在调价中...");
        long l = Long.parseLong(price) * 100;
        mvpPresenter.getmodifyItemProductJSONData(skuid, l + "", freight);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getSupplierGetUserCartJSONData(phone);
    }

    private void initRecycler() {
        recycler_adjust.setLayoutManager(new LinearLayoutManager(this));
        adjustPriceListAdapter = new AdjustPriceListAdapter(this, this);
        recycler_adjust.setAdapter(adjustPriceListAdapter);
    }

    @Override
    public void getDataSuccessed(List<AdjustPriceInfo> messageItemInfoList) {
        // A non-empty result replaces the adapter's contents. An empty one only hides the list and
        // leaves the earlier items in the adapter.
        if (messageItemInfoList.size() > 0) {
            recycler_adjust.setVisibility(View.VISIBLE);
            adjustPriceListAdapter.clear();
            adjustPriceListAdapter.addAll(messageItemInfoList);
        } else {
            recycler_adjust.setVisibility(View.GONE);
        }

    }

    @Override
    public void getChangedDataSuccessed() {
        // Reloads the full cart so the list shows the modified price.
        mvpPresenter.getSupplierGetUserCartJSONData(phone);
    }

    @Override
    public void hideLoad() {
        // Closes whichever progress dialog is open, whether it came from showLoad or from a price
        // change.
        dismissProgressDialog();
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
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

}
