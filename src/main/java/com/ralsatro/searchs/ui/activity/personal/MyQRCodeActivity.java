/*
 * Shows a QR code built from a string that QRCordPresenter fetches for the current voucherType.
 * Two tabs switch voucherType between 2 and 3, recolour their labels and underlines, and fetch
 * again; the refresh icon fetches again for whichever tab is active. The fetched string is drawn
 * by QRCodeUtil with the launcher icon as its logo, and an empty string leaves the previous image
 * in place.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.personal.QRCordPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.QRCodeUtil;
import com.ralsatro.searchs.view.QRcordView;

/**
 * @description: 购券二维码
 */
public class MyQRCodeActivity extends BaseLoadMvpActivity<QRCordPresenter> implements QRcordView, View.OnClickListener {
    private ImageView iv_code_qr, iv_code_refresh;
    private TextView tv_er_tab1, tv_er_line1, tv_er_tab2, tv_er_line2;
    private LinearLayout ll_er_tab1, ll_er_tab2;
    /**
     * Starts at 2, the value the first tab sets, so the first fetch matches the first tab.
     */
    private int voucherType = 2;

    @Override
    protected QRCordPresenter createPresenter() {
        return new QRCordPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_er_code);
        initUI();
        showLoadLayout();
        getFirstData();
    }


    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购券二维码", true);

        iv_code_qr = (ImageView) this.findViewById(R.id.iv_code_qr);
        iv_code_refresh = (ImageView) this.findViewById(R.id.iv_code_refresh);

        tv_er_tab1 = (TextView) this.findViewById(R.id.tv_er_tab1);
        tv_er_line1 = (TextView) this.findViewById(R.id.tv_er_line1);
        ll_er_tab1 = (LinearLayout) this.findViewById(R.id.ll_er_tab1);
        tv_er_tab2 = (TextView) this.findViewById(R.id.tv_er_tab2);
        tv_er_line2 = (TextView) this.findViewById(R.id.tv_er_line2);
        ll_er_tab2 = (LinearLayout) this.findViewById(R.id.ll_er_tab2);


        initStateLayout();

        ll_er_tab1.setOnClickListener(this);
        ll_er_tab2.setOnClickListener(this);
        iv_code_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch shows the progress dialog first and then calls getMemberCenterData with the
        // current voucherType.
        switch (v.getId()) {
            case R.id.iv_code_refresh:
                showLoad();
                mvpPresenter.getMemberCenterData(voucherType);
                break;

            case R.id.ll_er_tab1:
                // voucherType is set before the request, so later refresh taps keep asking for
                // this tab's code.
                voucherType = 2;
                // The active tab gets red2 text and a red2 underline; the other gets grey700 text
                // and a white underline.
                tv_er_tab1.setTextColor(getResources().getColor(R.color.red2));
                tv_er_tab2.setTextColor(getResources().getColor(R.color.grey700));
                tv_er_line1.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_er_line2.setBackgroundColor(getResources().getColor(R.color.white));

                showLoad();
                mvpPresenter.getMemberCenterData(voucherType);
                break;

            case R.id.ll_er_tab2:
                voucherType = 3;
                tv_er_tab2.setTextColor(getResources().getColor(R.color.red2));
                tv_er_tab1.setTextColor(getResources().getColor(R.color.grey700));
                tv_er_line2.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_er_line1.setBackgroundColor(getResources().getColor(R.color.white));

                showLoad();
                mvpPresenter.getMemberCenterData(voucherType);
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The first fetch runs with the default of 2, behind the load layout shown in onCreate.
        mvpPresenter.getMemberCenterData(voucherType);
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

    @Override
    public void getDataSuccess(String erCord) {
        Log.d("er", "erCord===>" + erCord);
        // An empty result skips drawing, so the image keeps the code from the previous fetch, or
        // stays blank on the first load.
        if (!erCord.isEmpty()) {
            // The launcher icon is decoded from resources on each result and passed in as the
            // logo.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeWithLogo(erCord, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            iv_code_qr.setImageBitmap(qrCodeBitmap);
        }
    }
}
