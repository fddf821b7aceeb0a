/*
 * Lists the products of one purchase order, identified by the "purchaseOrderId" long in the
 * launching intent, for the return flow. onCreate reads the id, finds the header and list views,
 * sets up the toolbar and state layout, wires the adapter and shows the loading layout. The order
 * detail is requested in onResume, so it is fetched on first start and again each time the screen
 * returns to the foreground. getOrderDetailSuccess stores the order, fills the header and passes
 * the item list, order id, status and refund-button flag to OrderReturnListAdapter. Tapping the
 * shop name opens that order's shop using the stored order's supplier and brand ids.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.OrderDetail;
import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.presenter.order.ReturnListPresenter;
import com.ralsatro.searchs.ui.adapter.listener.OrderReturnBtnClickListener;
import com.ralsatro.searchs.ui.adapter.order.OrderReturnListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.ReturnListView;

import java.util.ArrayList;
import java.util.List;

//退货列表
public class ReturnListActivity extends BaseLoadMvpActivity<ReturnListPresenter> implements ReturnListView, OrderReturnBtnClickListener {

    /**
     * Boxed, but filled from Bundle.getLong, so it is never null after initData. A missing key
     * gives 0.
     */
    private Long purchaseOrderId;
    /**
     * Starts as the empty list handed to the adapter, then is replaced by each response's item
     * list, or by a new empty list when the response has none.
     */
    private List<PurchaseOrderItem> purchaseOrderItemList; //订单商品列表
    OrderReturnListAdapter returnListAdapter;
    /**
     * Null until the first successful response. The shop click handler reads it.
     */
    private OrderDetail orderDetail;

    RecyclerView recycler_order_return;
    TextView text_head_order_shop;
    TextView text_head_order_id;
    TextView text_head_order_time;
    TextView text_head_order_status;

    @Override
    protected ReturnListPresenter createPresenter() {
        return new ReturnListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list);
        initData();
        initUI();
        showLoadLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the request lives here and not in onCreate, every resume reloads the order and
        // refreshes the adapter through getOrderDetailSuccess.
        mvpPresenter.getOrderDetailReq(purchaseOrderId);
    }

    @Override
    protected void initData() {
        // getExtras() is null for an intent without extras, so a bundle must always be supplied.
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        recycler_order_return = (RecyclerView) findViewById(R.id.recycler_order_return);

        text_head_order_shop = (TextView) findViewById(R.id.text_head_order_shop);
        text_head_order_id = (TextView) findViewById(R.id.text_head_order_id);
        text_head_order_time = (TextView) findViewById(R.id.text_head_order_time);
        text_head_order_status = (TextView) findViewById(R.id.text_head_order_status);

        initToolBar("退货", true);
        initStateLayout();
        setRecyclerView();

        text_head_order_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderDetail is set only by getOrderDetailSuccess, so this handler needs a
                // completed load before it is tapped.
                IntentUtils.redirectToShop(ReturnListActivity.this,orderDetail.getSupplierId(),orderDetail.getBrandId());
            }
        });


    }
    private void setRecyclerView() {
        recycler_order_return.setLayoutManager(new LinearLayoutManager(this));
        purchaseOrderItemList = new ArrayList<>();
        // The adapter starts with an empty list. Data arrives later through updateList, not
        // through this list reference.
        returnListAdapter = new OrderReturnListAdapter(purchaseOrderItemList, this);
        recycler_order_return.setAdapter(returnListAdapter);

        // The activity itself receives the adapter's return-button events through
        // refundOrderProduct.
        returnListAdapter.setOrderReturnBtnClickListener(this);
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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }
    @Override
    public void getOrderDetailSuccess(OrderDetailData detailData) {
        orderDetail = detailData.getOrder();
        purchaseOrderItemList = orderDetail.getPurchaseOrderItems();

        // The brand name is padded with one space on each side, so "Shop" shows as " Shop ".
        text_head_order_shop.setText(" " + orderDetail.getBrandName() + " ");
        text_head_order_shop.setVisibility(View.VISIBLE);
        // The order id and creation time are filled in but then hidden, and only the shop name and
        // status stay visible in the header.
        text_head_order_id.setText("" + purchaseOrderId);
        text_head_order_id.setVisibility(View.GONE);
        text_head_order_time.setText(DateUtils.timeStampToMinute(orderDetail.getCreatedTimestamp()));
        text_head_order_time.setVisibility(View.GONE);

        text_head_order_status.setText(orderDetail.getStatusShow());

        // A null item list is swapped for an empty one, so the adapter always receives a non-null
        // list.
        if (purchaseOrderItemList == null) {
            purchaseOrderItemList = new ArrayList<>();
        }
        returnListAdapter.updateList(purchaseOrderItemList, purchaseOrderId);

        returnListAdapter.setStatus(orderDetail.getStatus());
        returnListAdapter.setCanRefundBtnShow(orderDetail.getCanRefundBtnShow());
    }


    @Override
    public void refundOrderProduct(long purchaseOrderId) {
    }
}
