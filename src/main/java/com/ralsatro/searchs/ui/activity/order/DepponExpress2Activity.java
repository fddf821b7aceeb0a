/*
 * Shows the carrier name, tracking number and delivery trace of a purchase order, loading them
 * through DepponExpressPresenter. onCreate builds the views, reads purchaseOrderId from the intent
 * extras, shows the loading layout and calls getFirstData, which asks the presenter for logistic
 * info. The presenter answers through the DepponExpressView callbacks: getLogisticInfoSuccess
 * fills the views, and the show/hide methods map onto the base activity's layout and
 * progress-dialog helpers. A copy button puts the displayed tracking number on the clipboard.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.DepponExpressData;
import com.ralsatro.searchs.entity.order.DepponExpressInfo;
import com.ralsatro.searchs.entity.order.TraceListInfo;
import com.ralsatro.searchs.presenter.order.DepponExpressPresenter;
import com.ralsatro.searchs.ui.adapter.order.DepponRecordAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.DepponExpressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 德邦物流
 */

public class DepponExpress2Activity extends BaseLoadMvpActivity<DepponExpressPresenter> implements DepponExpressView {

    private TextView tv_deppon_unit; //物流公司
    private TextView tv_deoppn_orderId; //运单号
    private TextView tv_deoppn_copy; //复制

    private RecyclerView recycler_deppon_record; //配送记录列表
    private DepponRecordAdapter recordAdapter;
    private DepponExpressData expressData; //请求数据
    /**
     * Trace entries last received; replaced by the response's own list object rather than filled
     * in place.
     */
    private List<TraceListInfo> list = new ArrayList<>(); //配送记录
    /**
     * Filled from Bundle.getLong, which yields 0 when the extra is absent.
     */
    private Long purchaseOrderId;   //采购订单号

    @Override
    protected DepponExpressPresenter createPresenter() {
        return new DepponExpressPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deppon);
        // Order matters: getFirstData sends purchaseOrderId, which initData sets, and the success
        // callback writes into views and the adapter that initView creates.
        initView();
        initData();
        showLoadLayout();
        getFirstData();//初始化加载
    }

    @Override
    protected void initData() {
        super.initData();
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    private void initView() {
        tv_deppon_unit = (TextView) findViewById(R.id.tv_deppon_unit); //物流公司
        tv_deoppn_orderId = (TextView) findViewById(R.id.tv_deoppn_orderId); //运单号
        tv_deoppn_copy = (TextView) findViewById(R.id.tv_deoppn_copy); //复制按钮

        //配送记录
        recycler_deppon_record = (RecyclerView) findViewById(R.id.recycler_deppon_record);
        // Turning off nested scrolling stops the RecyclerView from dispatching nested scroll
        // events to its parents.
        recycler_deppon_record.setNestedScrollingEnabled(false);

        initToolBar("物流详情", true);
        initStateLayout();

        //初始化物流
        initRecyclerRecord();

        tv_deoppn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the tracking-number view currently shows, trimmed, so before a
                // response arrives it is the layout's initial text.
                String orderId = tv_deoppn_orderId.getText().toString().trim();
                ClipBoardUtil.copyContent(DepponExpress2Activity.this, orderId);
                MyToast.showShortToast("运单号已复制到粘贴板");
            }
        });

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.seeLogisticInfoJSON(purchaseOrderId);
    }

    /**
     * 配送记录列表
     */
    private void initRecyclerRecord() {
        recycler_deppon_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new DepponRecordAdapter(this);
        recycler_deppon_record.setAdapter(recordAdapter);
    }

    @Override
    public void getLogisticInfoSuccess(DepponExpressInfo depponExpressInfo) {
        tv_deppon_unit.setText(depponExpressInfo.getLogisticsCompany()); //物流公司
        tv_deoppn_orderId.setText(depponExpressInfo.getLogisticsNo());  //运单号
        if (depponExpressInfo.getDepponTracejson() != null) { //配送详情
            expressData = depponExpressInfo.getDepponTracejson();
            list.clear();
            if (expressData.getResponseParam().getTrace_list().size() > 0) {
                list = depponExpressInfo.getDepponTracejson().getResponseParam().getTrace_list();
                recordAdapter.clear(); //清空
                recordAdapter.addAll(list);
            }
        }
    }

    /**
     * Does nothing; the loading layout is shown once, by onCreate before the first request.
     */
    @Override
    public void showLayoutLoad() {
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
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int action) {
        // Failures go to the base class's commFailResult with the action code the presenter
        // supplies.
        commFailResult(action);
    }
}
