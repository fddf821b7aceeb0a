/*
 * Lists orders of one status with pull-to-refresh and paging, driven through OrderDataPresenter,
 * which reports back through the OrderDataView methods here. initData maps the orderType extra to
 * a status code, and initUI sets up the toolbar, the state layout and the EasyRecyclerView.
 * onCreate then shows the loading layout and asks for the first page. Every request sends the same
 * orderStatus with a request type, results arrive in getDataSuccess, and a successful delete ends
 * in a fresh refresh.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.order.OrderDataPresenter;
import com.ralsatro.searchs.ui.adapter.listener.BuyAgainOrderListener;
import com.ralsatro.searchs.ui.adapter.listener.ChoosePaymentPageListener;
import com.ralsatro.searchs.ui.adapter.listener.ConfirmOrderListener;
import com.ralsatro.searchs.ui.adapter.listener.DeleteOrderListener;
import com.ralsatro.searchs.ui.adapter.order.OrderDataAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.OrderDataView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * @Desc 订单列表界面
 */
public class OrderActivity extends PullAndMoreActivity<OrderDataPresenter> implements DeleteOrderListener, ConfirmOrderListener, ChoosePaymentPageListener, BuyAgainOrderListener, OrderDataView {
    @BindView(R.id.recycler_orders)
    EasyRecyclerView recyclerOrders;

    private OrderDataAdapter orderDataAdapter;
    private int orderStatus;
    private int orderType;
    private String title;
    private String emptyTextContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected OrderDataPresenter createPresenter() {
        // The activity fills both constructor arguments; it implements OrderDataView, whose
        // methods below receive the presenter's results.
        return new OrderDataPresenter(this, this);
    }


    @Override
    protected void initData() {
        Bundle mBundle = getIntent().getExtras();
        // getExtras() must not be null here; a missing orderType extra reads as 0, which selects
        // all orders.
        orderType = mBundle.getInt("orderType");
        title = mBundle.getString("title");
        // Maps orderType to the status sent with every request: 0 to -1, 1 to 2, 2 to 3 and 3 to
        // 10. Any other value leaves orderStatus at 0 and emptyTextContent null.
        switch (orderType) {
            case 0:
                orderStatus = -1;
                emptyTextContent = getString(R.string.no_order_string);
                break;
            case 1:
                orderStatus = 2;
                emptyTextContent = getString(R.string.no_daifukuan_string);
                break;
            case 2:
                orderStatus = 3;
                emptyTextContent = getString(R.string.no_daishouhuo_string);
                break;
            case 3:
                orderStatus = 10;
                emptyTextContent = getString(R.string.no_yiqianshou_string);
                break;
        }

    }

    @Override
    protected void initUI() {
        initToolBar(title, true);
        initStateLayout();
        setRecyclerOrders();
    }

    /**
     * 初始化 订单数据
     */
    private void setRecyclerOrders() {
        setSwipeToRefresh(recyclerOrders);
        recyclerOrders.setLayoutManager(new LinearLayoutManager(this));
        // The activity fills all five constructor arguments, since it implements the four listener
        // interfaces declared above.
        orderDataAdapter = new OrderDataAdapter(this, this, this, this, this);
        initRecyclerArrayAdapter(orderDataAdapter);
        recyclerOrders.setAdapter(orderDataAdapter);

        initBtnToTop(recyclerOrders.getRecyclerView());
        setScrollEvent(recyclerOrders.getRecyclerView(), false);
        // Pull-to-refresh gestures call onRefresh below.
        recyclerOrders.setRefreshListener(this);
    }

    // request types: 1 first load, 2 refresh, 3 load more
    @Override
    protected void getFirstData() {
        mvpPresenter.getOrderDataReq(orderStatus, 1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getOrderDataReq(orderStatus, 2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getOrderDataReq(orderStatus, 3);
    }

    @Override
    public void deleteOrderItem(int position, long orderId) {
        // position is not used; instead, deleteDataSuccess reloads the whole list.
        showProgressDialog("删除中...");
        mvpPresenter.deleteOrderItemReq(orderId);
    }

    @Override
    public void confirmOrderItem(int position, long orderId) {

    }

    @Override
    public void toPageOrderItem(int position, long orderId, double needPayAmount) {

    }

    @Override
    public void buyAgainOrderItem(int position, long orderId) {

    }

    @Override
    public void getDataSuccess(int reqType, List<Object> orderList) {
        // First loads and refreshes replace the list, while load-more appends to it. With 20 rows
        // shown, a refresh returning 20 leaves 20 rows, but a load-more returning 20 leaves 40.
        if (reqType == 1 || reqType == 2) {
            orderDataAdapter.clear();
        }
        orderDataAdapter.addAll(orderList);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void deleteDataSuccess() {
        // The refresh spinner is shown before requesting type 2 so the reload is visible;
        // stopRefresh hides it again.
        recyclerOrders.setRefreshing(true);
        onRefresh();
        IntentUtils.notifyPersonalUpdate();
    }

    @Override
    public void confirmDataSuccess() {

    }

    @Override
    public void buyAgainSuccess() {

    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened by deleteOrderItem.
        dismissProgressDialog();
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
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int reqType) {
        commFailResult(reqType);
    }

    @Override
    public void stopRefresh() {
        recyclerOrders.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore here and pauseMore below put the adapter in different paging states: one for no
        // further pages, one for a failed page.
        orderDataAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        orderDataAdapter.pauseMore();
    }

}
