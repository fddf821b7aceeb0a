/*
 * Lists voucher batches of one kind in a single-column pull-to-refresh list, taking the kind and
 * the toolbar title from the launching intent's extras. On each resume and each pull-to-refresh it
 * asks IssueVouchersPresenter for page 1 of that kind with no brand filter. Only when kind is 28
 * is a brand search box shown, and every edit to it requests page 1 again, filtered by the typed
 * text. Results arrive in getListVoucherBatchsSuccess, which replaces the list.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.coupon.VoucherAddressInfo;
import com.ralsatro.searchs.entity.coupon.VoucherBatchInfo;
import com.ralsatro.searchs.presenter.coupon.IssueVouchersPresenter;
import com.ralsatro.searchs.ui.adapter.coupon.IssueVoucherAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.IssueVouchersView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 发抵用券
 */
public class IssueVouchersActivity extends PullAndMoreActivity<IssueVouchersPresenter> implements IssueVouchersView {

    private EasyRecyclerView recyclerVoucher;
    private IssueVoucherAdapter issueVoucherAdapter;
    /**
     * Batch kind read from the extras; it selects what the presenter lists, and the value 28 also
     * shows the brand search.
     */
    private int kind;
    private String titleName;
    private EditText et_issue_voucherBrand;
    private LinearLayout ll_issue_search;



    @Override
    protected IssueVouchersPresenter createPresenter() {
        return new IssueVouchersPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_issue_voucher);
        // initData must run before initUI, since the toolbar title and the search box visibility
        // read titleName and kind.
        initData();
        initUI();
        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        kind=bundle.getInt("kind");
        titleName=bundle.getString("titleName");
    }


    @Override
    protected void onResume() {
        super.onResume();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(titleName,true);
        recyclerVoucher=(EasyRecyclerView)findViewById(R.id.recycler_issue_voucher);
        ll_issue_search=(LinearLayout)findViewById(R.id.ll_issue_search);
        et_issue_voucherBrand=(EditText)findViewById(R.id.et_issue_voucherBrand);
        initStateLayout();
        setRecycler();

        // Only kind 28 gets the brand search row; for any other kind the row is removed from the
        // layout with GONE.
        if(kind==28)
        {
            ll_issue_search.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_issue_search.setVisibility(View.GONE);
        }

        et_issue_voucherBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every keystroke, so each edit sends a new page-1 request; clearing
                // the box sends an empty string, not null.
                String brandName=s.toString();
                mvpPresenter.getListVoucherBatchs(1,kind,null,brandName);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void setRecycler()
    {
        setSwipeToRefresh(recyclerVoucher);
        recyclerVoucher.setRefreshListener(this);
        recyclerVoucher.setLayoutManager(new LinearLayoutManager(this));
        issueVoucherAdapter=new IssueVoucherAdapter(this);
        recyclerVoucher.setAdapter(issueVoucherAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Brand is null here, so resuming or refreshing drops any typed brand filter even though
        // the text stays in the box.
        mvpPresenter.getListVoucherBatchs(1,kind,null,null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListVoucherBatchs(1,kind,null,null);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    @Override
    public void getListVoucherBatchsSuccess(List<VoucherBatchInfo> mData) {
        recyclerVoucher.setRefreshing(false);
        // Clear then addAll, so each response replaces the list instead of extending it.
        issueVoucherAdapter.clear();
        issueVoucherAdapter.addAll(mData);
    }


    /**
     * These IssueVouchersView callbacks do nothing on this screen.
     */
    @Override
    public void getAddIssuingVoucherOrdersSuccess() {

    }

    @Override
    public void getAddressAllSuccess(AddressAllData mData) {

    }

    @Override
    public void getVoucherAddressSuccess(VoucherAddressInfo mData) {

    }

    @Override
    public void getVoucherInfoSuccess(VoucherBatchInfo mData) {

    }


    @Override
    public void stopRefresh() {
        recyclerVoucher.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more once no further pages exist; pauseMore on failure only halts it.
        issueVoucherAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        issueVoucherAdapter.pauseMore();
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
        // The empty state uses the recycler's own empty view.
        recyclerVoucher.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

}
