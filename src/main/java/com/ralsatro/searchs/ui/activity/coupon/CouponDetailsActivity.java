/*
 * Shows one voucher's header card and its usage records. voucherId and activatorId come from the
 * launch extras and feed the presenter request, so initData must run before getFirstData.
 * getCouponDetailsSucceed fills the record list and then the header. For vouchers of type 1 it
 * shows the amount-or-discount text in place of the remaining and original amounts, and hides the
 * original-amount row.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.view.CouponDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 抵用券详情
 */

public class CouponDetailsActivity extends BaseLoadMvpActivity<CouponDetailsPresenter> implements CouponDetailsView{



    private RecyclerView recycler_detail_record;
    /**
     * Rebuilt from each response, then copied into the adapter.
     */
    private List<CouponRecordBean> recordList = new ArrayList<>();
    private CardView cardView_detail_top;
    private TextView tv_detail_voucherTypeName;
    private ImageView iv_detail_voucherPic;
    private TextView tv_detail_leftAmount;
    private TextView tv_detail_voucherNo;
    private TextView tv_detail_firstAmount;
    private TextView tv_detail_getTime;
    private TextView tv_noMore;
    private LinearLayout ll_activationCode;
    private CouponDetailAdapter couponDetailAdapter;
    private LinearLayout ll_detail_firstAmount;
    private TextView tv_detail_activationCode;
    /**
     * Starts as an empty CouponData and is replaced only when a response carries a voucher.
     */
    private CouponData detailData = new CouponData();
    private TextView tv_detail_text;


    /**
     * Stays 0 when the extras lack the key, because Bundle.getLong defaults to 0.
     */
    private long voucherId;
    private long activatorId;

    @Override
    protected CouponDetailsPresenter createPresenter() {
        return new CouponDetailsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extras at all, both ids keep their field default of 0.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            voucherId = bundle.getLong("voucherId");
            activatorId = bundle.getLong("activatorId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("使用明细",true);

        tv_detail_voucherTypeName = (TextView) findViewById(R.id.tv_detail_voucherTypeName);
        tv_detail_leftAmount = (TextView) findViewById(R.id.tv_detail_leftAmount);
        tv_detail_voucherNo = (TextView) findViewById(R.id.tv_detail_voucherNo);
        tv_detail_firstAmount = (TextView) findViewById(R.id.tv_detail_firstAmount);
        tv_detail_getTime = (TextView) findViewById(R.id.tv_detail_getTime);
        tv_noMore = (TextView) findViewById(R.id.tv_noMore);
        recycler_detail_record = (RecyclerView)findViewById(R.id.recycler_detail_record);
        cardView_detail_top = (CardView) findViewById(R.id.cardView_detail_top);
        ll_activationCode = (LinearLayout) findViewById(R.id.ll_activationCode);
        ll_detail_firstAmount = (LinearLayout)findViewById(R.id.ll_detail_firstAmount);
        tv_detail_activationCode = (TextView) findViewById(R.id.tv_detail_activationCode);
        tv_detail_text = (TextView) findViewById(R.id.tv_detail_text);
        iv_detail_voucherPic = (ImageView)findViewById(R.id.iv_detail_voucherPic);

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
        // The order is activatorId first, then voucherId.
        mvpPresenter.getCouponDetailsData(activatorId,voucherId);
    }


    @Override
    public void getCouponDetailsSucceed(CouponDetailsBean detailsBean) {
        //抵用券使用明细
        if(detailsBean.getOrderVoucherUsedRecords().size() > 0){
            // A non-empty record list is copied into recordList and the adapter, each cleared
            // first. An empty list only hides the recycler; the adapter is not cleared.
            recycler_detail_record.setVisibility(View.VISIBLE);
            recordList.clear();
            recordList.addAll(detailsBean.getOrderVoucherUsedRecords());
            couponDetailAdapter.clear();
            couponDetailAdapter.addAll(recordList);
        }else {
            recycler_detail_record.setVisibility(View.GONE);
        }
        //抵用券信息
        if(detailsBean.getVoucher() != null ){
            detailData = detailsBean.getVoucher();
            // The colors arrive as hex without a "#", so "FF5722" becomes "#FF5722".
            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // for anything else.
            cardView_detail_top.setCardBackgroundColor(Color.parseColor("#"+detailData.getKindColor()));
            tv_detail_voucherTypeName.setText(detailData.getVoucherTypeName());
            tv_detail_voucherTypeName.setTextColor(Color.parseColor("#"+detailData.getKindFontColor()));
            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(detailData.getKindPic()),iv_detail_voucherPic,this);
            // The empty-string concatenation turns the number into text, because
            // TextView.setText(int) would treat an int as a resource id.
            tv_detail_leftAmount.setText(""+detailData.getLeftAmount());
            // When plainCode is null, the voucher number view keeps whatever text it already had.
            if(null != detailData.getPlainCode()){
                tv_detail_voucherNo.setText(detailData.getPlainCode());
            }
            tv_detail_firstAmount.setText(""+detailData.getVoucherAmount());
            // The end timestamp goes into tv_detail_getTime after formatting by
            // DateUtils.timestampToString2.
            tv_detail_getTime.setText(DateUtils.timestampToString2(detailData.getEndTimestamp()));
            //若是激活码，就显示
            if(null != detailData.getSecretCodeShow()){
                // Only null hides the row; a non-null empty string still shows it, with blank
                // text.
                ll_activationCode.setVisibility(View.VISIBLE);
                tv_detail_activationCode.setText(detailData.getSecretCodeShow());
            }else {
                ll_activationCode.setVisibility(View.GONE);
            }
            //折扣类型
            if(detailData.getVoucherType() == 1){
                // Type 1 hides the original-amount row and tv_detail_text.
                ll_detail_firstAmount.setVisibility(View.GONE);
                tv_detail_text.setVisibility(View.GONE);
                // This overwrites the remaining amount written above, so the type check must come
                // after that line.
                tv_detail_leftAmount.setText(detailData.getAmountOrDiscount());
                tv_detail_leftAmount.setVisibility(View.VISIBLE);
            }else {
                // Any type other than 1 shows both the original-amount row and the remaining
                // amount.
                ll_detail_firstAmount.setVisibility(View.VISIBLE);
                tv_detail_leftAmount.setVisibility(View.VISIBLE);
            }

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
    public void showLayoutLoad() {
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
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
