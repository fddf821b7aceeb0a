/*
 * Shows the activation details of one voucher: a QR code built from its secret code and telephone,
 * both values as text, and a two-column grid of the member companies attached to it. onCreate
 * reads the voucher id, finds the views, sets up the grid, shows the loading layout and then asks
 * the presenter for the details. The presenter replies through getVoucherActiveDetailedSucceed and
 * the layout callbacks. activeVoucherSucceed and showLayoutLoad do nothing here.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherActivationData;
import com.ralsatro.searchs.presenter.coupon.VoucherActivationPresenter;
import com.ralsatro.searchs.ui.adapter.coupon.VoucherCompanyListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.QRCodeUtil;
import com.ralsatro.searchs.view.VoucherActivationView;

/**
 * 优惠券激活页面
 */

public class VoucherActivationActivity extends BaseLoadMvpActivity<VoucherActivationPresenter> implements VoucherActivationView {

    /**
     * 企业列表
     */
    private RecyclerView recycler_voucher_company;
    private VoucherCompanyListAdapter voucherCompanyListAdapter;

    /**
     * 二维码
     */
    private ImageView iv_voucher_erCode;
    private TextView tv_voucher_erCodeStr;

    /**
     * 电话
     */
    private TextView tv_voucher_phone;

    /**
     * 优惠券ID
     */
    private long voucherId;

    @Override
    protected VoucherActivationPresenter createPresenter() {
        return new VoucherActivationPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_activation);
        // initData must come before getFirstData so the request carries the id from the intent.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without extras the id keeps its default of 0, and that value is still sent in the
        // request.
        if (getIntent().getExtras() !=null){
            voucherId=getIntent().getExtras().getLong("voucherId");
        }

    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("激活抵用券",true);
        tv_voucher_erCodeStr=(TextView)findViewById(R.id.tv_voucher_erCodeStr);
        tv_voucher_phone=(TextView)findViewById(R.id.tv_voucher_phone);
        iv_voucher_erCode=(ImageView) findViewById(R.id.iv_voucher_erCode);
        recycler_voucher_company=(RecyclerView)findViewById(R.id.recycler_voucher_company);
        initStateLayout();
        //recycler_voucher_company初始化
        initRecycler();
    }

    private void initRecycler() {
        // Two columns per row, so five companies fill three rows with the last one half full.
        recycler_voucher_company.setLayoutManager(new GridLayoutManager(this,2));
        voucherCompanyListAdapter=new VoucherCompanyListAdapter(this);
        recycler_voucher_company.setAdapter(voucherCompanyListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getVoucherActiveDetailed(voucherId);
    }

    @Override
    public void getVoucherActiveDetailedSucceed(VoucherActivationData voucherActivationData) {

        String telephone=voucherActivationData.getVoucher().getTelephone();
        String secretCode=voucherActivationData.getVoucher().getSecretCode();

        // Concatenating with an empty string turns a null value into the text "null" instead of
        // throwing.
        tv_voucher_phone.setText(""+telephone);
        tv_voucher_erCodeStr.setText(""+secretCode);
        // The QR code is drawn only when both values are non-null and non-empty; otherwise the
        // image view keeps whatever it showed before.
        if (secretCode != null && telephone != null && (!secretCode.isEmpty()) && (!telephone.isEmpty())) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // The encoded text joins the code and the phone with a comma, e.g. code "A1" and phone
            // "123" give "A1,123", with the app launcher icon placed as the logo.
            Bitmap mBitmap = QRCodeUtil.createQRCodeWithLogo(secretCode+","+telephone, logo);
            iv_voucher_erCode.setImageBitmap(mBitmap);
        }

        //显示厂商
        if (voucherActivationData.getActiveMembers().size()>0){
            voucherCompanyListAdapter.clear();
            voucherCompanyListAdapter.addAll(voucherActivationData.getActiveMembers());
        }


    }


    @Override
    public void activeVoucherSucceed() {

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
}
