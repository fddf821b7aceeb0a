/*
 * Shows the order tracking records passed in the launch intent. The first item's text becomes the
 * order number, its record list fills a vertical list, and a button copies the number to the
 * clipboard. onCreate must call initView before initData, because initData writes into the
 * order-number view and the adapter that initView creates.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.RuBanInfo;
import com.ralsatro.searchs.entity.order.RuBanItem;
import com.ralsatro.searchs.ui.adapter.order.RuBanHomeAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 鲁班到家
 */
public class RuBanHomeActivity extends BaseLoadingActivity{

    private RecyclerView recycler_ruban_record;
    private TextView tv_ruban_unit,tv_ruban_orderId;
    private TextView tv_ruban_copy;
    private RuBanHomeAdapter ruBanHomeAdapter;
    private List<RuBanItem> ruBanlist=new ArrayList<>();
    private List<RuBanInfo> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruban);

        initView();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        // Needs an extras bundle with a serializable list under "ruBanHome". There is no null
        // check, so a missing bundle or list fails here or at the size call below.
        ruBanlist= (List<RuBanItem>) getIntent().getExtras().getSerializable("ruBanHome");
        Log.d("222","ruBanlist.size==>"+ruBanlist.size());

        // Only the first element is read and any further ones are ignored. An empty list leaves
        // both the order number and the record list blank.
        if(ruBanlist.size()>0){
           String orderId= ruBanlist.get(0).getText();
           tv_ruban_orderId.setText(orderId);
           list=ruBanlist.get(0).getRubanlist();
           if(list.size()>0){
               // Clearing first keeps records from appearing twice if initData runs again.
               ruBanHomeAdapter.clear();
               ruBanHomeAdapter.addAll(list);
           }
        }
    }

    private void initView() {
        tv_ruban_unit=findViewById(R.id.tv_ruban_unit);
        tv_ruban_orderId=findViewById(R.id.tv_ruban_orderId);
        tv_ruban_copy = (TextView) findViewById(R.id.tv_ruban_copy);
        recycler_ruban_record=findViewById(R.id.recycler_ruban_record);
        // Stops the list from dispatching nested scroll events to a scrolling parent.
        recycler_ruban_record.setNestedScrollingEnabled(false);
        initToolBar("鲁班到家",true);
        initStateLayout();
        initRecyclerRecord();
        tv_ruban_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the order-number view shows, trimmed; when initData found no
                // items this is an empty string, and the toast appears either way.
                String orderId=tv_ruban_orderId.getText().toString().trim();
                ClipBoardUtil.copyContent(RuBanHomeActivity.this,orderId);
                MyToast.showShortToast("运单号已复制到粘贴板");
            }
        });
    }
    private void initRecyclerRecord() {
        recycler_ruban_record.setLayoutManager(new LinearLayoutManager(this));
        ruBanHomeAdapter = new RuBanHomeAdapter(this);
        recycler_ruban_record.setAdapter(ruBanHomeAdapter);
    }
}
