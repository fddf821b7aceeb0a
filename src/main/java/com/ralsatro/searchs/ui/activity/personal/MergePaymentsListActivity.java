/*
 * Lists the orders that can be paid together, lets the user choose some of them, shows their
 * summed price and starts one combined payment. MergePaymentsPresenter loads the list into
 * MergeOrderAdapter when the screen opens and on pull-to-refresh, passing 1 and 2 respectively.
 * Selection changes arrive through getAppAchieveTotalPay as an id string, which is stored for the
 * pay button and sent to the presenter; the total comes back in fen through
 * getAppAchieveTotalPaySucceed. Pay creates a payment record from the stored ids, and the returned
 * record id opens the merged payment screen.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.presenter.personal.MergePaymentsPresenter;
import com.ralsatro.searchs.ui.adapter.order.MergeOrderAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MergePaymentView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:我的--合并付款订单列表
 */
public class MergePaymentsListActivity extends PullAndMoreActivity<MergePaymentsPresenter> implements MergePaymentView, View.OnClickListener {
    private EasyRecyclerView recycler_merge;
    private LinearLayout item_all_checked_merge;
    private SmoothCheckBox checkbox_all_checked_merge;
    private TextView text_total_price_merge;
    private RoundTextView btn_to_pay_merge;
    private MergeOrderAdapter orderDataAdapter;
    /**
     * Ids of the selected orders as one string, exactly as last passed to getAppAchieveTotalPay;
     * empty until then, which blocks paying.
     */
    private String orderIdsString = "";

    private List<Order> newOrderList = new ArrayList<>();
    /**
     * Every product of every loaded order, rebuilt together with newOrderList on each load.
     */
    private List<OrderItemProduct> newOrderItemList = new ArrayList<>();


    @Override
    protected MergePaymentsPresenter createPresenter() {
        return new MergePaymentsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mergepayment);
        // initUI must run before getFirstData, because the adapter that receives the results is
        // created there.
        initUI();
        showLoadLayout();
        getFirstData();
    }


    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("合并付款", true);
        recycler_merge = (EasyRecyclerView) this.findViewById(R.id.recycler_merge);
        checkbox_all_checked_merge = (SmoothCheckBox) this.findViewById(R.id.checkbox_all_checked_merge);
        item_all_checked_merge = (LinearLayout) this.findViewById(R.id.item_all_checked_merge);
        text_total_price_merge = (TextView) this.findViewById(R.id.text_total_price_merge);
        btn_to_pay_merge = (RoundTextView) this.findViewById(R.id.btn_to_pay_merge);

        initStateLayout();

        setRecyclerMerge();

        item_all_checked_merge.setOnClickListener(this);
        checkbox_all_checked_merge.setOnClickListener(this);
        btn_to_pay_merge.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        //防止快速点击事件
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.checkbox_all_checked_merge:
            case R.id.item_all_checked_merge:
                // The row and the checkbox share this branch; the box's current state decides the
                // direction, so a tap on either selects or clears all orders together.
                if (checkbox_all_checked_merge.isChecked()) {
                    checkbox_all_checked_merge.setChecked(false);
                    orderDataAdapter.unSelectAll();
                } else {
                    checkbox_all_checked_merge.setChecked(true);
                    orderDataAdapter.selectAll();
                }

                break;
            case R.id.btn_to_pay_merge:
                //合并付款支付
                Log.d("联合", "----orderIdsString--->" + orderIdsString);
                // Paying needs at least one selection reported through getAppAchieveTotalPay.
                if (orderIdsString == null || orderIdsString.isEmpty()) {
                    MyToast.showShortToast("请选择去支付的订单！");
                } else {
                    showProgressDialog("正在结算...");
                    mvpPresenter.appCreatePaymentRecordJSON(orderIdsString);
                }
                break;
        }
    }

    private void setRecyclerMerge() {

        recycler_merge.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        // Sets the pull distance that triggers onRefresh to 500 pixels.
        recycler_merge.getSwipeToRefresh().setDistanceToTriggerSync(500);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_merge.setLayoutManager(layoutManager);
        orderDataAdapter = new MergeOrderAdapter(this, this);
        recycler_merge.setAdapter(orderDataAdapter);
        recycler_merge.setRefreshListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getAppQueryOrdersToPayTogetherJSON(1);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getAppQueryOrdersToPayTogetherJSON(2);
    }

    @Override
    public void stopRefresh() {
        // Called when a refresh request ends, to stop the pull-to-refresh spinner.
        recycler_merge.setRefreshing(false);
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
        recycler_merge.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Takes the current selection as an id string, keeps it for the pay button, and asks the
     * presenter for the new total under a progress dialog that hideLoad dismisses.
     */
    public void getAppAchieveTotalPay(String orderIdArr) {
        Log.d("联合", "---orderIds----->" + orderIdArr);
        orderIdsString = orderIdArr;

        showProgressDialog("加载中...");
        mvpPresenter.getAppAchieveTotalPayJSON(orderIdsString);
        // Reads the adapter again after each change, so clearing one order unticks the select-all
        // box and selecting the last remaining one ticks it.
        checkbox_all_checked_merge.setChecked(orderDataAdapter.checkIsAllSelected());
    }

    @Override
    public void getDataSuccess(int page, List<Order> orderList) {
        //清空集合，校正数据，必须
        newOrderList.clear();
        // Clearing makes each load, first or refresh, replace the earlier contents instead of
        // appending to them and showing orders twice.
        newOrderItemList.clear();
        // With two orders holding 2 and 3 products, newOrderList ends with 2 entries and
        // newOrderItemList with 5.
        for (int i = 0; i < orderList.size(); i++) {
            List<OrderItemProduct> mOrderItemProductList = orderList.get(i).getOrderItemProducts();
            newOrderList.add(orderList.get(i));
            for (int j = 0; j < mOrderItemProductList.size(); j++) {
                newOrderItemList.add(mOrderItemProductList.get(j));
            }
        }

        checkEmpty();
    }

    private void checkEmpty() {
        // Only the order list is handed to the adapter.
        orderDataAdapter.updateList(newOrderList);
    }

    @Override
    public void getAppAchieveTotalPaySucceed(long totalAmountFen) {
        // The total arrives in fen and is converted by divide100 (fen divided by 100) before
        // display.
        String totalAmount = AppUtil.divide100(totalAmountFen);
        text_total_price_merge.setText(totalAmount);
    }

    @Override
    public void getAppCreatePaymentRecordSucceed(long paymentRecordId) {
        // Opens the merged payment screen with the new record id and 0 as its last argument.
        IntentUtils.toMergeOrderPay(this, paymentRecordId, 0);
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }
}
