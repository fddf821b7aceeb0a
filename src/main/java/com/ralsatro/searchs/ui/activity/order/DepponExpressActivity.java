/*
 * Shows a delivery trace that arrives complete in the intent, with no network request. initView
 * builds the views and an empty list adapter. initData then reads a serialized DepponExpressData
 * under the key "depponData" and fills the tracking number and trace rows from its response
 * parameters. A copy button places the shown tracking number on the clipboard.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.DepponExpressData;
import com.ralsatro.searchs.entity.order.TraceListInfo;
import com.ralsatro.searchs.ui.adapter.order.DepponRecordAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 德邦物流详情页面
 */

public class DepponExpressActivity extends BaseLoadingActivity {

    /**
     * Tracking number taken from the passed data and written into the tracking-number view.
     */
    private String numId;

    private TextView tv_deppon_unit; //物流公司
    private TextView tv_deoppn_orderId; //运单号
    private TextView tv_deoppn_copy; //复制

    private RecyclerView recycler_deppon_record; //配送记录列表
    private DepponRecordAdapter recordAdapter;
    private DepponExpressData expressData; //请求数据
    private List<TraceListInfo> list = new ArrayList<>(); //配送记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deppon);
        initView();
        // initData runs after initView because it writes to tv_deoppn_orderId and recordAdapter,
        // both created there.
        initData();
    }


    @Override
    protected void initData() {
        super.initData();
        // If the data or its response parameters are missing, the screen keeps its layout defaults
        // and an empty list.
        expressData = (DepponExpressData) getIntent().getExtras().getSerializable("depponData");
        if (expressData != null && expressData.getResponseParam() != null) {
            numId = expressData.getResponseParam().getTracking_number();
            tv_deoppn_orderId.setText(numId);

            list = expressData.getResponseParam().getTrace_list();
            // The adapter is refilled only when there is at least one trace entry; otherwise it
            // stays as initRecyclerRecord created it.
            if (list.size() > 0) {
                recordAdapter.clear();
                recordAdapter.addAll(list);
            }
        }
    }

    private void initView() {
        tv_deppon_unit = (TextView) findViewById(R.id.tv_deppon_unit); //物流公司
        tv_deoppn_orderId = (TextView) findViewById(R.id.tv_deoppn_orderId); //运单号
        tv_deoppn_copy = (TextView) findViewById(R.id.tv_deoppn_copy); //复制按钮

        //配送记录
        recycler_deppon_record = (RecyclerView) findViewById(R.id.recycler_deppon_record);
        recycler_deppon_record.setNestedScrollingEnabled(false);

        initToolBar("物流详情", true);
        initStateLayout();

        //初始化物流
        initRecyclerRecord();

        tv_deoppn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text shown in the tracking-number view, trimmed, so the clipboard
                // matches what the user sees.
                String orderId = tv_deoppn_orderId.getText().toString().trim();
                ClipBoardUtil.copyContent(DepponExpressActivity.this, orderId);
                MyToast.showShortToast("运单号已复制到粘贴板");
            }
        });
    }

    /**
     * 配送记录列表
     */
    private void initRecyclerRecord() {
        recycler_deppon_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new DepponRecordAdapter(this);
        recycler_deppon_record.setAdapter(recordAdapter);
    }

}
