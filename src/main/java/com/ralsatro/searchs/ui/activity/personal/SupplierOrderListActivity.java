/*
 * Lists a supplier's purchase orders and lets the user narrow them with order-status tabs and a
 * right-hand drawer. The drawer holds an order-number field plus payment-status and time-interval
 * choices. The four filter fields are shared state: click handlers set them, and every load passes
 * all four to mvpPresenter.getOrderSupplierListJSON. Results come back through getDataSuccess,
 * which turns each order into a SupplierInfo and hands the batch to SupplierOrderAdapter. Row
 * buttons in the adapter call back deliveryItem and recevingOrderItem, which forward to the
 * presenter, and the matching success callbacks redraw the list.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.OrderItemProductsData;
import com.ralsatro.searchs.entity.personal.PurchaseOrderItemsData;
import com.ralsatro.searchs.entity.personal.ScheduleDetailInfo;
import com.ralsatro.searchs.entity.personal.ScheduleInfo;
import com.ralsatro.searchs.entity.personal.SupplierInfo;
import com.ralsatro.searchs.presenter.personal.SupplierOrderListPresenter;
import com.ralsatro.searchs.ui.adapter.listener.DeliveryBtnListener;
import com.ralsatro.searchs.ui.adapter.listener.ReceivingOrderBtnListener;
import com.ralsatro.searchs.ui.adapter.personal.SupplierOrderAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.SupplierOrderListView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 供货商订单列表
 */
public class SupplierOrderListActivity extends PullAndMoreActivity<SupplierOrderListPresenter> implements SupplierOrderListView, DeliveryBtnListener, ReceivingOrderBtnListener, View.OnClickListener{

    private EasyRecyclerView recycler_supplier;
    private DrawerLayout drawerLayout;
    private EditText et_supplier_orderNum;
    private RecyclerView recycler_right;
    private RoundTextView btn_reset_filter;
    private RoundTextView btn_confirm_filter;
    private SupplierOrderAdapter supplierOrderAdapter;
    /**
     * Filled from et_supplier_orderNum, trimmed, only just before a tab, reset or confirm load. It
     * stays "" until then. The first load and pull-to-refresh both use whatever value was last
     * stored here.
     */
    private String purchaseOrderId = "";//订单ID
    /**
     * A null value sends no payment filter. The money1, money2 and money3 views set 3, 2 and 1,
     * and reset puts it back to null. A new value is only sent with the next load.
     */
    private Integer orderPayedStatus = null;//收款金额
    /**
     * A null value sends no time filter. The time1 to time5 views set 2, 1, 3, 4 and 5, and reset
     * puts it back to null. A new value is only sent with the next load.
     */
    private Integer timeInterval = null;//时间区间
    /**
     * Starts at 1, the same value tab 2 sets, so the first load matches that tab. Tab 1 sets null
     * and tab 3 sets 3. Reset leaves this field unchanged.
     */
    private Integer orderStatus = 1;//订单状态
    private LinearLayout ll_right;
    private LinearLayout ll_empty;
    private TextView tv_supplier_tab1;
    private TextView tv_supplier_line1;
    private LinearLayout ll_supplier_tab1;
    private TextView tv_supplier_tab2;
    private TextView tv_supplier_line2;
    private LinearLayout ll_supplier_tab2;
    private TextView tv_supplier_tab3;
    private TextView tv_supplier_line3;
    private LinearLayout ll_supplier_tab3;
    private TextView tv_supplier_money1;
    private TextView tv_supplier_money2;
    private TextView tv_supplier_money3;
    private TextView tv_supplier_time1;
    private TextView tv_supplier_time2;
    private TextView tv_supplier_time3;
    private TextView tv_supplier_time4;
    private TextView tv_supplier_time5;
    /**
     * One list reused for every response: getDataSuccess clears it, refills it and passes it to
     * the adapter.
     */
    private List<SupplierInfo> supplierInfos = new ArrayList<>();
    private List<PurchaseOrderItemsData> purchaseOrderItems = new ArrayList<>();

    @Override
    protected SupplierOrderListPresenter createPresenter() {
        return new SupplierOrderListPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_supplier);
        // initUI has to run before getFirstData starts a request, so that supplierOrderAdapter and
        // recycler_supplier exist by the time getDataSuccess is called.
        initUI();
        initData();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("供货商订单", true);
        recycler_supplier = findViewById(R.id.recycler_supplier);
        drawerLayout = findViewById(R.id.drawer_layout);
        et_supplier_orderNum = findViewById(R.id.et_supplier_orderNum);
        recycler_right = findViewById(R.id.recycler_right);
        btn_reset_filter = findViewById(R.id.btn_reset_filter);
        btn_confirm_filter = findViewById(R.id.btn_confirm_filter);
        ll_right = findViewById(R.id.ll_right);
        ll_empty = findViewById(R.id.ll_empty);
        tv_supplier_tab1 = findViewById(R.id.tv_supplier_tab1);
        tv_supplier_line1 = findViewById(R.id.tv_supplier_line1);
        ll_supplier_tab1 = findViewById(R.id.ll_supplier_tab1);
        tv_supplier_tab2 = findViewById(R.id.tv_supplier_tab2);
        tv_supplier_line2 = findViewById(R.id.tv_supplier_line2);
        ll_supplier_tab2 = findViewById(R.id.ll_supplier_tab2);
        tv_supplier_tab3 = findViewById(R.id.tv_supplier_tab3);
        tv_supplier_line3 = findViewById(R.id.tv_supplier_line3);
        ll_supplier_tab3 = findViewById(R.id.ll_supplier_tab3);
        tv_supplier_money1 = findViewById(R.id.tv_supplier_money1);
        tv_supplier_money2 = findViewById(R.id.tv_supplier_money2);
        tv_supplier_money3 = findViewById(R.id.tv_supplier_money3);
        tv_supplier_time1 = findViewById(R.id.tv_supplier_time1);
        tv_supplier_time2 = findViewById(R.id.tv_supplier_time2);
        tv_supplier_time3 = findViewById(R.id.tv_supplier_time3);
        tv_supplier_time4 = findViewById(R.id.tv_supplier_time4);
        tv_supplier_time5 = findViewById(R.id.tv_supplier_time5);

        initStateLayout();

        // Creates supplierOrderAdapter and turns on pull-to-refresh. Pulling the list calls
        // onRefresh, which reloads with the stored filters.
        setRecyclerNews();
        // The same listener object is removed in onDestroy.
        drawerLayout.addDrawerListener(mSimpleDrawerListener);
        btn_reset_filter.setOnClickListener(this);
        btn_confirm_filter.setOnClickListener(this);

        ll_supplier_tab1.setOnClickListener(this);
        ll_supplier_tab2.setOnClickListener(this);
        ll_supplier_tab3.setOnClickListener(this);
        tv_supplier_money1.setOnClickListener(this);
        tv_supplier_money2.setOnClickListener(this);
        tv_supplier_money3.setOnClickListener(this);
        tv_supplier_time1.setOnClickListener(this);
        tv_supplier_time2.setOnClickListener(this);
        tv_supplier_time3.setOnClickListener(this);
        tv_supplier_time4.setOnClickListener(this);
        tv_supplier_time5.setOnClickListener(this);

        et_supplier_orderNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0){

                }else {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // The tab cases change orderStatus and reload at once. The money and time cases only
        // record a choice and highlight it, and that choice is applied by the next load. Reset and
        // confirm both close the drawer and then reload.
        switch (v.getId()){
            case R.id.ll_supplier_tab1:
                // Tab 1 sends null for the status, while the other tabs send 1 and 3.
                orderStatus = null;
                tv_supplier_tab1.setTextColor(getResources().getColor(R.color.red2));
                tv_supplier_tab2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_tab3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_line1.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_supplier_line2.setBackgroundColor(getResources().getColor(R.color.white));
                tv_supplier_line3.setBackgroundColor(getResources().getColor(R.color.white));
                // hideLoad dismisses this dialog.
                showProgressDialog("加载中...");
                // The order-number field is read again here. Text typed in the drawer but never
                // confirmed still applies to this tab's load.
                purchaseOrderId = et_supplier_orderNum.getText().toString().trim();
                mvpPresenter.getOrderSupplierListJSON(2,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus);
                break;
            case R.id.ll_supplier_tab2:
                orderStatus = 1;
                tv_supplier_tab1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_tab2.setTextColor(getResources().getColor(R.color.red2));
                tv_supplier_tab3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_line1.setBackgroundColor(getResources().getColor(R.color.white));
                tv_supplier_line2.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_supplier_line3.setBackgroundColor(getResources().getColor(R.color.white));
                showProgressDialog("加载中...");
                purchaseOrderId = et_supplier_orderNum.getText().toString().trim();
                mvpPresenter.getOrderSupplierListJSON(2,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus);
                break;
            case R.id.ll_supplier_tab3:
                orderStatus = 3;
                tv_supplier_tab1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_tab2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_tab3.setTextColor(getResources().getColor(R.color.red2));
                tv_supplier_line1.setBackgroundColor(getResources().getColor(R.color.white));
                tv_supplier_line2.setBackgroundColor(getResources().getColor(R.color.white));
                tv_supplier_line3.setBackgroundColor(getResources().getColor(R.color.red2));
                showProgressDialog("加载中...");
                purchaseOrderId = et_supplier_orderNum.getText().toString().trim();
                mvpPresenter.getOrderSupplierListJSON(2,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus);
                break;
            // The choice is only stored here and no request is made. Example: picking money2 and
            // then tab 3 sends orderPayedStatus 2 together with orderStatus 3.
            case R.id.tv_supplier_money1:
                orderPayedStatus = 3;
                tv_supplier_money1.setTextColor(getResources().getColor(R.color.red700));
                tv_supplier_money2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_money3.setTextColor(getResources().getColor(R.color.grey700));
                break;

            case R.id.tv_supplier_money2:
                orderPayedStatus = 2;
                tv_supplier_money1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_money2.setTextColor(getResources().getColor(R.color.red700));
                tv_supplier_money3.setTextColor(getResources().getColor(R.color.grey700));
                break;
            case R.id.tv_supplier_money3:
                orderPayedStatus = 1;
                tv_supplier_money1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_money2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_money3.setTextColor(getResources().getColor(R.color.red700));
                break;

            // time1 maps to 2 and time2 maps to 1. The other three time views send their own
            // position number.
            case R.id.tv_supplier_time1:
                timeInterval = 2;
                tv_supplier_time1.setTextColor(getResources().getColor(R.color.red700));
                tv_supplier_time2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time4.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time5.setTextColor(getResources().getColor(R.color.grey700));
                break;
            case R.id.tv_supplier_time2:
                timeInterval = 1;
                tv_supplier_time1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time2.setTextColor(getResources().getColor(R.color.red700));
                tv_supplier_time3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time4.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time5.setTextColor(getResources().getColor(R.color.grey700));
                break;
            case R.id.tv_supplier_time3:
                timeInterval = 3;
                tv_supplier_time1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time3.setTextColor(getResources().getColor(R.color.red700));
                tv_supplier_time4.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time5.setTextColor(getResources().getColor(R.color.grey700));
                break;
            case R.id.tv_supplier_time4:
                timeInterval = 4;
                tv_supplier_time1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time4.setTextColor(getResources().getColor(R.color.red700));
                tv_supplier_time5.setTextColor(getResources().getColor(R.color.grey700));
                break;
            case R.id.tv_supplier_time5:
                timeInterval = 5;
                tv_supplier_time1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time4.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time5.setTextColor(getResources().getColor(R.color.red700));
                break;
            // Clears the text and both drawer filters but keeps orderStatus, so the current tab
            // stays selected. The text is cleared before it is read back, so purchaseOrderId
            // becomes "".
            case R.id.btn_reset_filter:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                et_supplier_orderNum.setText("");
                orderPayedStatus = null;
                timeInterval = null;
                tv_supplier_money1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_money2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_money3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time1.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time2.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time3.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time4.setTextColor(getResources().getColor(R.color.grey700));
                tv_supplier_time5.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog("加载中...");
                purchaseOrderId = et_supplier_orderNum.getText().toString().trim();
                mvpPresenter.getOrderSupplierListJSON(2,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus);
                break;
            // Sends the filters exactly as the drawer currently shows them, including any money or
            // time choice made earlier.
            case R.id.btn_confirm_filter:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                showProgressDialog("加载中...");
                purchaseOrderId = et_supplier_orderNum.getText().toString().trim();
                mvpPresenter.getOrderSupplierListJSON(2,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus);
                break;
            default:
        }

    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_supplier);
        recycler_supplier.setRefreshListener(this);
        recycler_supplier.setLayoutManager(new LinearLayoutManager(this));
        supplierOrderAdapter = new SupplierOrderAdapter(this, this, this);
        recycler_supplier.setAdapter(supplierOrderAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    private DrawerLayout.SimpleDrawerListener mSimpleDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            // Making the open drawer clickable lets it consume taps on its empty areas, so they do
            // not reach the list behind it.
            drawerView.setClickable(true);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second tap inside DoubleClickUtil's time window returns false at once. The drawer does
        // not open and super is not called.
        if (DoubleClickUtil.isFastDoubleClick()){
            return false;
        }

        // nav_search comes from menu_search, inflated in onCreateOptionsMenu. The drawer opens
        // from the right, the same gravity that reset and confirm use to close it.
        if (item.getItemId() == R.id.nav_search) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void getDataSuccess(int page, List<SupplierInfo> list, int isNeedDepponConsign) {
        // Cleared on every response, so the adapter only ever receives the rows of this response
        // together with its page and isNeedDepponConsign.
        supplierInfos.clear();
        // An empty response hides the list and shows ll_empty. updateList still runs with the
        // empty supplierInfos, so rows left from an earlier result are dropped.
        if (list.size() > 0){
            recycler_supplier.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            // Each order's products are flattened across all its items, in order. Example: an
            // order whose two items hold 3 and 1 products gets a productsList of 4 entries.
            for (int i = 0; i < list.size(); i++) {
                List<OrderItemProductsData> orderProducts = new ArrayList<>();
                List<PurchaseOrderItemsData> orderItems = list.get(i).getPurchaseOrderItems();
                for (int j = 0; j < orderItems.size(); j++) {
                    List<OrderItemProductsData> itemProducts = orderItems.get(j).getOrderItemProducts();
                    for (int j1 = 0; j1 < itemProducts.size(); j1++) {
                        orderProducts.add(itemProducts.get(j1));
                    }
                }
                SupplierInfo supplierInfo = new SupplierInfo();
                supplierInfo.setPurchaseOrderId(list.get(i).getPurchaseOrderId());
                supplierInfo.setCreatedTimestamp(list.get(i).getCreatedTimestamp());
                // The pay-up time is read from the nested purchase order info, while the other
                // fields are copied from the top-level entry.
                supplierInfo.setPayupTimestamp(list.get(i).getPurchaseOrderInfo().getPayupTimestamp());
                supplierInfo.setTransferStatusString(list.get(i).getTransferStatusString());
                supplierInfo.setProductNum(list.get(i).getProductNum());
                supplierInfo.setTransferShow(list.get(i).getTransferShow());
                supplierInfo.setIsReceiveOrder(list.get(i).getIsReceiveOrder());
                // The stock price total is multiplied by 100 before it reaches the adapter.
                // Example: 12.5 becomes 1250.0.
                supplierInfo.setStockPriceTotal(list.get(i).getStockPriceTotal() * 100d);
                supplierInfo.setProductsList(orderProducts);
                supplierInfos.add(supplierInfo);
            }
        }else {
            recycler_supplier.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
        supplierOrderAdapter.updateList(supplierInfos,page,isNeedDepponConsign);
    }

    @Override
    public void deliverySuccess(int position) {
        // position is not used; the whole list is redrawn.
        supplierOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void receivingOrderSuccess(int position) {
        // As with delivery, position is ignored and every row is rebound.
        supplierOrderAdapter.notifyDataSetChanged();
    }



    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Only this initial load passes 1 as the first argument; every other request passes 2. It
        // uses the starting filters: an empty order number, no payment or time filter, and
        // orderStatus 1.
        mvpPresenter.getOrderSupplierListJSON(1,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Uses the stored purchaseOrderId without reading the text field again, unlike the tab and
        // confirm handlers.
        mvpPresenter.getOrderSupplierListJSON(2,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus);
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void stopRefresh() {
        // Stops the pull-to-refresh spinner on recycler_supplier.
        recycler_supplier.setRefreshing(false);
    }

    @Override
    public void showLoad() {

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
        // This is the recycler's own empty view. It is separate from ll_empty, which
        // getDataSuccess toggles.
        recycler_supplier.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void deliveryItem(int position, long id, String selectExpressCompanyName, String txtMemoInput) {
        // hideLoad dismisses this dialog. When the call is forwarded, id moves from the second
        // argument to the last.
        showProgressDialog("发货中...");
        mvpPresenter.getWriteLogisticsJSON(position,selectExpressCompanyName,txtMemoInput,id);
    }

    @Override
    public void recevingOrderItem(int position, long id) {
        // Unlike delivery, no progress dialog is shown before forwarding the call.
        mvpPresenter.receiveOrder(position,id);
    }

    @Override
    public void getSupplierChequesSuccess(List<ScheduleInfo> list) {

    }

    @Override
    public void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addDrawerListener call in initUI.
        drawerLayout.removeDrawerListener(mSimpleDrawerListener);
    }
}
