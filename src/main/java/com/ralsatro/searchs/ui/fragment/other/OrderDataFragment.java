/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list and handles row actions:
 * cancel, confirm receipt, go to payment and buy again. The tab index and toType from getInstance
 * are turned by initData into an orderStatus filter and, for toType 0 or 1, a pair of price flags.
 * Every request then goes through OrderDataPresenter with a state code: 1 for the first load, 2
 * for a refresh, 3 for load-more. The presenter answers through the OrderDataView callbacks.
 * Successful actions and MyOrderEvent 0 trigger a refresh through EventBus, which stays registered
 * from view creation until onDestroy.
 */
package com.ralsatro.searchs.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.event.MyOrderEvent;
import com.ralsatro.searchs.presenter.order.OrderDataPresenter;
import com.ralsatro.searchs.ui.adapter.listener.BuyAgainOrderListener;
import com.ralsatro.searchs.ui.adapter.listener.ChoosePaymentPageListener;
import com.ralsatro.searchs.ui.adapter.listener.ConfirmOrderListener;
import com.ralsatro.searchs.ui.adapter.listener.DeleteOrderListener;
import com.ralsatro.searchs.ui.adapter.order.OrderDataAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.OrderDataView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDataFragment extends BaseLoadFragment<OrderDataPresenter> implements DeleteOrderListener, ConfirmOrderListener, ChoosePaymentPageListener, BuyAgainOrderListener, OrderDataView {

    private String emptyTextContent;
    private OrderDataAdapter orderDataAdapter;
    private EasyRecyclerView recyclerOrder;
    private int index, toType, orderStatus;
    private boolean isFirst;

    /**
     * Sent only with the JSON request used when toType is not 2. initData sets them from toType,
     * and any other toType leaves both at 0.
     */
    private int needChangePrice, alreadyChangePrice;

    private int pageIndex = 1;

    /**
     * Both values go into the arguments bundle so a fragment rebuilt by the framework can restore
     * them in initData. The fields are set too.
     */
    public static OrderDataFragment getInstance(int index, int toType) {
        OrderDataFragment fragment = new OrderDataFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("toType", toType);
        fragment.setArguments(args);
        fragment.index = index;
        fragment.toType = toType;
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance after its view is rebuilt, and the
        // check avoids registering it twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData must come before initUI and getData, since the adapter, the request filter and
        // the price flags depend on the values it sets.
        initData();
        initUI(view);
        showLoading();
        getData();
        isFirst = false;
    }

    @Override
    protected OrderDataPresenter createPresenter() {
        return new OrderDataPresenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerOrder = view.findViewById(R.id.recycler_order);
        setRecycler(view);
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index");
            toType = args.getInt("toType");
        }
        // For example, toType 0 sends the flags as 3 and 1, and toType 1 sends them as 1 and 1.
        if (toType == 0) {
            needChangePrice = 3;
            alreadyChangePrice = 1;
        } else if (toType == 1) {
            needChangePrice = 1;
            alreadyChangePrice = 1;
        }
        // Maps the tab index to the status sent to the presenter: 0 to -1, 1 to 2, 2 to 4, 3 to 7,
        // 4 to 10 and 5 to 5. Any other index leaves orderStatus at 0 and emptyTextContent null.
        switch (index) {
            case 0:
                orderStatus = -1;
                emptyTextContent = getString(R.string.no_order_string);
                break;
            case 1:
                orderStatus = 2;
                emptyTextContent = getString(R.string.no_daifukuan_string);
                break;
            case 2:
                orderStatus = 4;
                emptyTextContent = "您没有待发货订单";
                break;
            case 3:
                orderStatus = 7;
                emptyTextContent = getString(R.string.no_daishouhuo_string);
                break;
            case 4:
                orderStatus = 10;
                emptyTextContent = getString(R.string.no_yiqianshou_string);
                break;
            case 5:
                orderStatus = 5;
                emptyTextContent = "您没有已取消订单";
                break;
        }
    }

    private void setRecycler(View view) {
        recyclerOrder.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        // The user must pull 500 pixels before a refresh starts.
        recyclerOrder.getSwipeToRefresh().setDistanceToTriggerSync(500);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrder.setLayoutManager(manager);
        // The fragment is passed four times because it implements each of the adapter's row-action
        // listeners.
        orderDataAdapter = new OrderDataAdapter(getActivity(), this, this, this, this);
        initRecyclerArrayAdapter(orderDataAdapter);
        initBtnToTop(view, recyclerOrder.getRecyclerView());
        setScrollEvent(recyclerOrder.getRecyclerView(), false);
        recyclerOrder.setAdapter(orderDataAdapter);

        // With the fragment as refresh listener, a pull gets to onRefresh below.
        recyclerOrder.setRefreshListener(this);
    }

    @Override
    protected void getData(){
        // toType 2 uses the plain order request without price flags, and every other toType uses
        // the JSON request with them. onRefresh and onLoadMore make the same choice.
        if(toType == 2) {
            mvpPresenter.getOrderDataReq(orderStatus, 1);
        }else{
            mvpPresenter.getOrderForAppJsonDataReq(orderStatus, 1, needChangePrice, alreadyChangePrice);
        }
    }

    @Override
    public void onRefresh() {
        if(toType == 2) {
            mvpPresenter.getOrderDataReq(orderStatus, 2);
        }else{
            mvpPresenter.getOrderForAppJsonDataReq(orderStatus, 2, needChangePrice, alreadyChangePrice);
        }
    }

    @Override
    public void onLoadMore() {
        if(toType == 2) {
            mvpPresenter.getOrderDataReq(orderStatus, 3);
        }else{
            mvpPresenter.getOrderForAppJsonDataReq(orderStatus, 3, needChangePrice, alreadyChangePrice);
        }
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void deleteOrderItem(int position, long orderId) {
        showProgressDialog("正在取消...");
        mvpPresenter.deleteOrderItemReq(orderId);
    }

    @Override
    public void confirmOrderItem(int position, long orderId) {
        showProgressDialog("正在确认收货...");
        mvpPresenter.confirmOrderItemReq(orderId);
    }

    @Override
    public void toPageOrderItem(int position, long orderId, double orderPrice) {
        showProgressDialog("加载中...");
        mvpPresenter.appToPaymentPageJSON(orderId, orderPrice);
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        recyclerOrder.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        orderDataAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        orderDataAdapter.pauseMore();
    }

    /**
     * States 1 and 2 replace the rows, and state 3 appends them, so a refresh with ten orders ends
     * with exactly those ten.
     */
    @Override
    public void getDataSuccess(int state, List<Object> data) {
        // 1 = first load, 2 = refresh: replace the list instead of appending
        if (state == 1 || state == 2) {
            orderDataAdapter.clear();
        }
        orderDataAdapter.addAll(data);
    }

    @Override
    public void deleteDataSuccess() {
        // The spinner is shown by hand because this refresh is started in code and not by a pull
        // gesture.
        recyclerOrder.setRefreshing(true);
        onRefresh();
        // After a cancel, the personal, login, cart, brand and collection screens are also told to
        // refresh.
        IntentUtils.notifyPersonalUpdate();
        IntentUtils.notifyHasLogin();
        IntentUtils.notifyUpdateCartLogin();
        IntentUtils.notifyUpdateBrandLogin();
        IntentUtils.notifyUpdateCollect(11);
    }

    @Override
    public void confirmDataSuccess() {
        recyclerOrder.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void buyAgainSuccess() {
        IntentUtils.notifyUpdateCartLogin();
        // Cart screens are notified and MainEvent 1001 is posted before this activity is closed.
        EventBus.getDefault().post(new MainEvent(1001, null));
        getActivity().finish();
    }

    /**
     * Runs on the main thread, so touching the list here is allowed. Only event code 0 is handled,
     * and it refreshes the way a pull does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyOrderEvent event) {
        switch (event.getWhat()) {
            case 0:
                recyclerOrder.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, so this fragment keeps getting events while its view
        // is torn down and until the fragment itself ends.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void buyAgainOrderItem(int position, long orderNum) {
        showProgressDialog("加载中...");
        mvpPresenter.buyOrderAgainJSON(orderNum);
    }

    @Override
    public void showLoad() {

    }
}
