/*
 * Shows a read-only list of VIP purchase records passed in through the launching Intent. onCreate
 * sets the layout, then initData reads the serialized list from the extras under "vipRecordList",
 * then initUI builds the toolbar and RecyclerView and hands the list to the adapter. initData must
 * run before initUI because initUI reads the list.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipRecordData;
import com.ralsatro.searchs.ui.adapter.personal.VipRecordAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：VIP购买记录明细页面
 */
public class VipRecordActivity extends BaseLoadingActivity {

    RecyclerView rv_vip_record;

    VipRecordAdapter vipRecordAdapter;

    List<VipRecordData> vipRecordDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viprecord);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the empty list created at the field, so the size check in initUI sees the
        // records from the extras.
        vipRecordDataList = (List<VipRecordData>)getIntent().getExtras().getSerializable("vipRecordList");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购买记录明细", true);
        rv_vip_record = findViewById(R.id.rv_vip_record);
        // The adapter has to exist before the records can be added, so the list is set up first.
        initRecyclerRecord();
        if (vipRecordDataList.size() > 0) {
            vipRecordAdapter.addAll(vipRecordDataList);
        }
    }

    private void initRecyclerRecord() {
        rv_vip_record.setLayoutManager(new LinearLayoutManager(this));
        vipRecordAdapter = new VipRecordAdapter(this);
        rv_vip_record.setAdapter(vipRecordAdapter);
    }
}
