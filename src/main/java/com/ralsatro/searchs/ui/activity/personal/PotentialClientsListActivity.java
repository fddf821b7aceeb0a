/*
 * Lists potential clients in a pull-to-refresh, load-more recycler, filtered by one of three tabs.
 * The tab index (0, 1 or 2) is kept in customerType and sent with every request. Refreshes and tab
 * switches ask the presenter with a what of 2, and load-more asks with 3. getDataSuccess clears
 * the adapter for a what of 1 or 2 and otherwise appends, so a what of 3 extends the list.
 * onResume triggers a refresh, so the list loads on first display and reloads on every return.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.PotentialClientsInfo;
import com.ralsatro.searchs.presenter.personal.PotentialClientsPresenter;
import com.ralsatro.searchs.ui.adapter.personal.PotentialClientsListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.PotentialClientsView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class PotentialClientsListActivity extends PullAndMoreActivity<PotentialClientsPresenter> implements PotentialClientsView, View.OnClickListener {
    private EasyRecyclerView recyclerOrder;
    private PotentialClientsListAdapter orderDataAdapter;

    private LinearLayout ll_potential_tab1,ll_potential_tab2,ll_potential_tab3;

    private TextView tv_potential_tab1,tv_potential_line1,tv_potential_tab2,tv_potential_line2,tv_potential_tab3,tv_potential_line3;

    /**
     * Selected tab index, 0 to 2. It persists across refresh and load-more, so later pages stay in
     * the same filter.
     */
    private Integer customerType = 0;
    @Override
    protected PotentialClientsPresenter createPresenter() {
        return new PotentialClientsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up its views.
        setContentView(R.layout.activity_potential_client);
        initUI();
        showLoadLayout();
    }

    private TextView tv_delete;

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("意向客户",true);
        recyclerOrder = findViewById(R.id.recycler_potential_client);

        // Turns the shared toolbar view tv_delete into a styled "添加" button that opens
        // AddPotentialClientsActivity.
        tv_delete =  findViewById(R.id.tv_delete);
        tv_delete.setText("添加");
        tv_delete.setPadding(18,5,18,5);
        tv_delete.setTextColor(getResources().getColor(R.color.white));
        tv_delete.setBackground(getDrawable(R.drawable.bg_red1_5));
        tv_delete.setVisibility(View.VISIBLE);

        tv_potential_tab1 = findViewById(R.id.tv_potential_tab1);
        tv_potential_line1 = findViewById(R.id.tv_potential_line1);
        ll_potential_tab1 = findViewById(R.id.ll_potential_tab1);

        tv_potential_tab2 = findViewById(R.id.tv_potential_tab2);
        tv_potential_line2 = findViewById(R.id.tv_potential_line2);
        ll_potential_tab2 = findViewById(R.id.ll_potential_tab2);

        tv_potential_tab3 = findViewById(R.id.tv_potential_tab3);
        tv_potential_line3 = findViewById(R.id.tv_potential_line3);
        ll_potential_tab3 = findViewById(R.id.ll_potential_tab3);

        initStateLayout();

        setRecyclerOrders();

        tv_delete.setOnClickListener(this);
        ll_potential_tab1.setOnClickListener(this);
        ll_potential_tab2.setOnClickListener(this);
        ll_potential_tab3.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_delete:
                ActivityUtil.startActivity(this, AddPotentialClientsActivity.class, null);
                break;
            // Each tab case sets its own label and underline red, resets the other two to grey and
            // white, shows a progress dialog and requests with a what of 2, so the old tab's rows
            // are cleared.
            case R.id.ll_potential_tab1:
                customerType = 0;
                tv_potential_tab1.setTextColor(getResources().getColor(R.color.red2));
                tv_potential_tab2.setTextColor(getResources().getColor(R.color.grey700));
                tv_potential_tab3.setTextColor(getResources().getColor(R.color.grey700));
                tv_potential_line1.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_potential_line2.setBackgroundColor(getResources().getColor(R.color.white));
                tv_potential_line3.setBackgroundColor(getResources().getColor(R.color.white));
                showProgressDialog("加载中...");
                mvpPresenter.getListSearchsDemandsData(2,customerType);
                break;
            case R.id.ll_potential_tab2:
                customerType = 1;
                tv_potential_tab1.setTextColor(getResources().getColor(R.color.grey700));
                tv_potential_tab2.setTextColor(getResources().getColor(R.color.red2));
                tv_potential_tab3.setTextColor(getResources().getColor(R.color.grey700));
                tv_potential_line1.setBackgroundColor(getResources().getColor(R.color.white));
                tv_potential_line2.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_potential_line3.setBackgroundColor(getResources().getColor(R.color.white));
                showProgressDialog("加载中...");
                mvpPresenter.getListSearchsDemandsData(2,customerType);
                break;
            case R.id.ll_potential_tab3:
                customerType = 2;
                tv_potential_tab1.setTextColor(getResources().getColor(R.color.grey700));
                tv_potential_tab2.setTextColor(getResources().getColor(R.color.grey700));
                tv_potential_tab3.setTextColor(getResources().getColor(R.color.red2));
                tv_potential_line1.setBackgroundColor(getResources().getColor(R.color.white));
                tv_potential_line2.setBackgroundColor(getResources().getColor(R.color.white));
                tv_potential_line3.setBackgroundColor(getResources().getColor(R.color.red2));
                showProgressDialog("加载中...");
                mvpPresenter.getListSearchsDemandsData(2,customerType);
                break;
        }
    }

    private void setRecyclerOrders() {
        // Setting this activity as the refresh listener routes swipe-down gestures to onRefresh.
        setSwipeToRefresh(recyclerOrder);
        recyclerOrder.setLayoutManager(new LinearLayoutManager(this));
        orderDataAdapter = new PotentialClientsListAdapter(this);
        initRecyclerArrayAdapter(orderDataAdapter);
        recyclerOrder.setAdapter(orderDataAdapter);
        recyclerOrder.setRefreshListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A what of 2 makes getDataSuccess replace the list rather than append to it.
        mvpPresenter.getListSearchsDemandsData(2,customerType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the first page of the current tab, including after returning from
        // the add screen.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A what of 3 fetches the next page for the same customerType, and getDataSuccess appends
        // it.
        mvpPresenter.getListSearchsDemandsData(3,customerType);
    }

    @Override
    public void getDataSuccess(int what, List<PotentialClientsInfo> datas) {
        // Example: a tab switch (what 2) clears the list first, while load-more (what 3) keeps the
        // rows already shown.
        if (what == 1 || what == 2) {
            orderDataAdapter.clear();
        }
        orderDataAdapter.addAll(datas);
    }



    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends paging once the presenter reports there is no more data.
        orderDataAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore halts paging after a failed page load.
        orderDataAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than the base class's empty layout.
        recyclerOrder.showEmpty();
    }

    @Override
    public void showLayoutError(int what) {
        commFailResult(what);
    }

    @Override
    public void hideLoad() {
        // Dismisses the progress dialog shown when a tab is switched.
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }
}
