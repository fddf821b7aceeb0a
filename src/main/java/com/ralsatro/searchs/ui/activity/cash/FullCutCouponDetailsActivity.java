/*
 * Shows one full-reduction coupon's details and its usage records. onCreate reads activatorId and
 * voucherId from the launching intent's extras, binds views, shows the loading layout and requests
 * details for those two ids. getCouponDetailsSucceed fills the record list and the voucher fields,
 * and the voucher type decides which amount rows appear. Unlike the other coupon and cash screens,
 * this one does not register with EventBus.
 */
package com.ralsatro.searchs.ui.activity.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.coupon.CouponDetailsBean;
import com.ralsatro.searchs.entity.coupon.CouponRecordBean;
import com.ralsatro.searchs.presenter.coupon.CouponDetailsPresenter;
import com.ralsatro.searchs.ui.adapter.coupon.CouponDetailAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.CouponDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 满减券使用明细
 */

public class FullCutCouponDetailsActivity extends BaseLoadMvpActivity<CouponDetailsPresenter> implements CouponDetailsView {

    private TextView tv_detail_voucherTypeName;
    private TextView tv_detail_leftAmount;
    private TextView tv_detail_voucherNo;
    private TextView tv_detail_firstAmount;
    private TextView tv_detail_getTime;
    private TextView tv_noMore;
    private RecyclerView recycler_detail_record;
    private CouponDetailAdapter couponDetailAdapter;
    private LinearLayout ll_activationCode;
    private LinearLayout ll_detail_firstAmount;
    private TextView tv_detail_activationCode;
    private TextView tv_detail_text;

    //和传过来的值相关
    private long activatorId;
    /**
     * Both ids come from the intent extras and are sent unchanged to the presenter; with no extras
     * at all, both keep the default 0.
     */
    private long voucherId;
    /**
     * Working copy of the records last received; it is emptied and refilled before being handed to
     * the adapter.
     */
    private List<CouponRecordBean> recordList = new ArrayList<>();
    /**
     * Starts as an empty CouponData and is replaced only when a result carries a voucher, so it
     * holds the last voucher received.
     */
    private CouponData detailData = new CouponData();

    @Override
    protected CouponDetailsPresenter createPresenter() {
        return new CouponDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        // initData must run before getFirstData, because the request uses the two ids it reads.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Bundle.getLong returns 0 when the key is absent, so a missing extra becomes id 0
            // rather than an error.
            activatorId = bundle.getLong("activatorId");
            voucherId = bundle.getLong("voucherId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("满减券使用明细", true);
        tv_detail_voucherTypeName = (TextView) findViewById(R.id.tv_detail_voucherTypeName);
        tv_detail_leftAmount = (TextView) findViewById(R.id.tv_detail_leftAmount);
        tv_detail_voucherNo = (TextView) findViewById(R.id.tv_detail_voucherNo);
        tv_detail_firstAmount = (TextView) findViewById(R.id.tv_detail_firstAmount);
        tv_detail_getTime = (TextView) findViewById(R.id.tv_detail_getTime);
        tv_noMore = (TextView) findViewById(R.id.tv_noMore);
        recycler_detail_record = (RecyclerView) findViewById(R.id.recycler_detail_record);
        ll_activationCode = (LinearLayout) findViewById(R.id.ll_activationCode);
        ll_detail_firstAmount = (LinearLayout) findViewById(R.id.ll_detail_firstAmount);
        tv_detail_activationCode = (TextView) findViewById(R.id.tv_detail_activationCode);
        tv_detail_text = (TextView) findViewById(R.id.tv_detail_text);
        initStateLayout();
        initRecycler();
    }

    private void initRecycler() {
        recycler_detail_record.setLayoutManager(new LinearLayoutManager(this));
        couponDetailAdapter = new CouponDetailAdapter(this);
        recycler_detail_record.setHasFixedSize(true);
        recycler_detail_record.setNestedScrollingEnabled(false);
        recycler_detail_record.setAdapter(couponDetailAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getCouponDetailsData(activatorId, voucherId);
    }

    @Override
    public void getCouponDetailsSucceed(CouponDetailsBean bean) {
        // With no records the list is hidden, but the adapter keeps any earlier rows; the voucher
        // part below is still applied either way.
        if (bean.getOrderVoucherUsedRecords().size() > 0) {
            recycler_detail_record.setVisibility(View.VISIBLE);
            recordList.clear();
            recordList.addAll(bean.getOrderVoucherUsedRecords());
            couponDetailAdapter.clear();
            couponDetailAdapter.addAll(recordList);
        } else {
            recycler_detail_record.setVisibility(View.GONE);
        }

        if (bean.getVoucher() != null) {
            detailData = bean.getVoucher();
            tv_detail_voucherTypeName.setText(detailData.getVoucherTypeName());
            // Concatenating with an empty string turns the amount into text for setText.
            tv_detail_leftAmount.setText(detailData.getLeftAmount() + "");
            // A null plain code leaves the field's current text untouched.
            if (detailData.getPlainCode() != null) {
                tv_detail_voucherNo.setText(detailData.getPlainCode());
            }
            tv_detail_firstAmount.setText(detailData.getVoucherAmount() + "");
            tv_detail_getTime.setText(DateUtils.timestampToString2(detailData.getEndTimestamp()));
            // The activation code row is shown only when a display code is present, and it is
            // hidden again otherwise.
            if (detailData.getSecretCodeShow() != null) {
                ll_activationCode.setVisibility(View.VISIBLE);
                tv_detail_activationCode.setText(detailData.getSecretCodeShow());
            } else {
                ll_activationCode.setVisibility(View.GONE);
            }
            //类型为1时隐藏原额度，显示金额或折扣
            if (detailData.getVoucherType() == 1) {
                ll_detail_firstAmount.setVisibility(View.GONE);
                tv_detail_text.setVisibility(View.GONE);
                tv_detail_leftAmount.setText(detailData.getAmountOrDiscount());
            } else {
                ll_detail_firstAmount.setVisibility(View.VISIBLE);
                tv_detail_text.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showLayoutLoad() {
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
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
