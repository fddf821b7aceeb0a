/*
 * Loads a member's purchase orders for a paged list screen and runs the per-order actions: delete,
 * confirm receipt, buy again, refund and start payment. The three list methods share pageIndex. A
 * refresh (type 2) restarts at page 1, and each successful non-empty load moves the page forward,
 * which keeps first load, refresh and load-more in step. Each fetched page goes through
 * parseOrders, which drops orders without items and merges each order's plain items through
 * parseOrderDetail. combineOrderData then flattens the orders into one List<Object> of mixed row
 * objects that is handed to the view. The action methods hide the loader and report through view
 * callbacks and toasts.
 */
package com.ralsatro.searchs.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.AppToPaymentPageData;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderBuilding;
import com.ralsatro.searchs.entity.order.OrderData;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.OrderType;
import com.ralsatro.searchs.entity.order.PayBean;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OrderDataView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class OrderDataPresenter extends BasePresenter<OrderDataView> {

    /**
     * This is the 1-based page number the next list request asks for. All three list methods share
     * it, so a load-more after one kind of list continues that method's count only if the same
     * screen calls the same method.
     */
    private int pageIndex = 1;

    public OrderDataPresenter(Context context, OrderDataView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    //我的订单接口
//    type = 1首次加载   2刷新  3加载更多
    public void getOrderDataReq(final int orderStatus, final int type) {
        // A refresh must ask for page 1 again, so the counter is reset before the request is
        // built.
        if (type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getOrderData(HomeApp.memberId, pageIndex, orderStatus), new ApiCallback<HttpResult<OrderData>>() {

            @Override
            public void onSuccess(HttpResult<OrderData> model) {
                // Error code 101 sends the user to the third-party login page. It also deletes the
                // push alias, removes the stored account and chat account, and closes the chat
                // connection. The code below then still goes on to read the response.
                if (model.isError()) {
                    if (model.getErrorCode() == 101) {
                        IntentUtils.redirectToThirdLogin((Activity) context);
                        deleteUmAlias(context);
                        AppUtil.removeAccount();
                        AppUtil.removeChatAccount();
                        ChatUtil.getInstance().close();
                    }
                }
                if (model != null) {
                    List<Order> orderListData = model.getData().getOrders().getData();
                    List<Order> orderList = parseOrders(orderListData);
                    List<Object> orders = combineOrderData(orderList);
                    mvpView.showLayoutContent();
                    // Here is how pageIndex moves. The first load asks for page 1 and becomes 2 if
                    // orders came back. Load-more then asks for page 2 and becomes 3, or calls
                    // loadNoMore and stays at 2 if the page is empty. A refresh asks for page 1
                    // and always sets it to 2.
                    switch (type) {
                        case 1:
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                                pageIndex += 1;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            // Page 1 has just been fetched by the refresh, so the next load-more
                            // must ask for page 2 even when this result was empty.
                            pageIndex = 2;
                            break;
                        case 3:
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                                pageIndex += 1;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure UI depends on type: a first load shows the error layout with the
                // code, a refresh stops the spinner and toasts, and a load-more marks the load as
                // failed. pageIndex is not changed, so a retry asks for the same page.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //根据筛选条件(待付款、待收货、已完成全部、已取消)获取订单列表数据
    public void getOrderForAppJsonDataReq(final int orderStatus, final int type, int needChangePrice, int alreadyChangePrice) {
        // The paging rules and row building match getOrderDataReq. This method also sends the two
        // change-price filters to the server but has no code-101 logout branch.
        if (type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getOrderForAppJsonData(HomeApp.memberId,
                pageIndex, orderStatus, needChangePrice, alreadyChangePrice), new ApiCallback<HttpResult<OrderData>>() {
            @Override
            public void onSuccess(HttpResult<OrderData> model) {
                if (model != null) {
                    List<Order> orderListData = model.getData().getOrders().getData();
                    List<Order> orderList = parseOrders(orderListData);
                    List<Object> orders = combineOrderData(orderList);
                    mvpView.showLayoutContent();
                    switch (type) {
                        case 1:
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                                pageIndex += 1;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            pageIndex = 2;
                            break;
                        case 3:
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                                pageIndex += 1;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }



            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Mutates and returns the same list. Orders with a null or empty item list are removed, and
     * every other order has its items regrouped in place by parseOrderDetail.
     */
    private List<Order> parseOrders(List<Order> orders) {
        if (orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
                if (purchaseOrderItems != null && purchaseOrderItems.size() > 0) {
                   parseOrderDetail(order);
                } else {
                  orders.remove(order);
                  // A removal shifts the next order into index i, so i is stepped back to check
                  // that slot again. For example, in [A(empty), B] A is removed, i goes back to 0,
                  // and B is still parsed.
                  i--;
                }
            }
        }
        return orders;
    }

    /**
     * Collects every item whose orderItemType is 0 and replaces them with a single synthetic "单品"
     * item at the front of the order's list. Items of any other type keep their relative order
     * after it. For example, [type0 num 2, type1, type0 num 3] becomes [merged num 5 with both
     * items' products, type1].
     */
    private Order parseOrderDetail(Order order) {
        List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
        KLog.i("解析前：" + purchaseOrderItems.size());
        List<PurchaseOrderItem> newOrderItem = new ArrayList<>();
        List<OrderItemProduct> orderItemProducts = new ArrayList<>();
        long totalPrice = 0;
        int num = 0;
        PurchaseOrderItem item;
        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            item = purchaseOrderItems.get(i);
            if (item.getOrderItemType() == 0) {
                // Each merged item must have a non-null product list, because it is added
                // wholesale to the combined product list.
                orderItemProducts.addAll(item.getOrderItemProducts());
                newOrderItem.add(item);
                num += item.getNum();
                // Per item, the price added is the real unit price when the current account's
                // seeSettlementPrice is 1, and the product price otherwise. It is added once per
                // item, not multiplied by num.
                totalPrice += AppUtil.getAccount().getSeeSettlementPrice() == 1 ? item.getRealUnitPrice() : item.getProductPrice();
            }
        }
       // The merged items are removed from the original list, which leaves only the non-zero types
       // in their existing order.
       purchaseOrderItems.removeAll(newOrderItem);
        if (orderItemProducts.size() > 0) {
            // The synthetic item is created only if the merged items had at least one product. The
            // summed price is passed multiplied by 100.
            PurchaseOrderItem newitem = new PurchaseOrderItem(num, "单品", 0,
                    orderItemProducts, totalPrice * 100);
            purchaseOrderItems.add(0, newitem);
        }
        KLog.i("解析后：" + purchaseOrderItems.size());
        order.setPurchaseOrderItems(purchaseOrderItems);
        return order;
    }

    //    适配器所需数据
    private List<Object> combineOrderData(List<Order> orderList) {
        // Builds the adapter's row list. For each order it adds, in this order: the Order itself,
        // one OrderBuilding header, then each item followed directly by that item's products, and
        // finally an OrderType footer. For example, an order with 2 items of 3 products each
        // produces 1 + 1 + 2 + 6 + 1 = 11 rows. An empty input gives an empty list.
        List<Object> orderAllList = new ArrayList<>();
        if (orderList.size() > 0) {
            for (int i = 0; i < orderList.size(); i++) {
                Order order = orderList.get(i);

                // The footer row copies the order's status, amounts, coin values and
                // button-visibility flags, so the list's last row per order can drive its action
                // buttons.
                OrderType orderType = new OrderType(order.getPurchaseOrderId(),
                        order.getStatus(),
                        order.getProductNum(),
                        order.getTotalAmount(),
                        order.getNeedPayAmount(),
                        order.getIsCanPay(),
                        order.getTaxTotal(),
                        order.getFare(),
                        order.getYakoolCoin(),
                        order.getIsShowLogistics(),
                        order.getIsShowReceiveOrder(),
                        order.getPayBtnShowString(),
                        order.getNumForOrderListShow(),
                        order.getAllPriceForOrderListShow(),
                        order.getAllCoinForOrderListShow(),
                        order.getIsShowCancleOrder(),
                        order.getIsShowDeleteOrder(),
                        order.getIsBuyAgain(),
                        order.getIsShowRefundBtn());

                orderAllList.add(order);

                List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
                //楼盘名
                OrderBuilding orderBuilding = new OrderBuilding();
                // The header's design name comes from the first item and is set only when that
                // name is not empty.
                if (!TextUtils.isEmpty(purchaseOrderItems.get(0).getModelHomeApartmentDesignName())) {
                    orderBuilding.setModelHomeApartmentDesignName(purchaseOrderItems.get(0).getModelHomeApartmentDesignName());
                }
                if (purchaseOrderItems != null && purchaseOrderItems.size() > 0) {
                    int num = 0;
                    int price = 0;
                    for (int j = 0; j < purchaseOrderItems.size(); j++) {
                        // Only items whose design name equals the header's name count toward the
                        // header. Their nums are added up and their real unit prices are summed
                        // into an int. If the header has no name, num and price both stay 0.
                        if (!TextUtils.isEmpty(orderBuilding.getModelHomeApartmentDesignName())) {
                            if (purchaseOrderItems.get(j).getModelHomeApartmentDesignName().
                                    equals(orderBuilding.getModelHomeApartmentDesignName())) {
                                num += purchaseOrderItems.get(j).getNum();
                                price += purchaseOrderItems.get(j).getRealUnitPrice();
                            }
                        }
                    }

                    //楼盘名
                    orderBuilding.setNum(num);
                    orderBuilding.setOrginalUnitPrice(price);
                    orderAllList.add(orderBuilding);

                    for (int j = 0; j < purchaseOrderItems.size(); j++) {
                        PurchaseOrderItem modelPackage = purchaseOrderItems.get(j);
                        orderAllList.add(modelPackage);
                        // Products are inserted right after their item, so the flat list keeps
                        // each item's products grouped under it.
                        orderAllList.addAll(modelPackage.getOrderItemProducts());
                    }
                }
                orderAllList.add(orderType);
            }
        }
        return orderAllList;
    }

    //    获取晒单数据
//    type = 1首次加载   2刷新  3加载更多
    public void getEvaluateDataReq(final int orderStatus, final int type) {
        // This uses the same getOrderData endpoint and the same pageIndex rules as
        // getOrderDataReq, but it has no code-101 logout handling.
        if (type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getOrderData(HomeApp.memberId, pageIndex, orderStatus), new ApiCallback<HttpResult<OrderData>>() {

            @Override
            public void onSuccess(HttpResult<OrderData> model) {
                if (model != null) {
                    List<Order> orderListData = model.getData().getOrders().getData();
                    List<Order> orderList = parseOrders(orderListData);
                    List<Object> orders = combineOrderData(orderList);
                    mvpView.showLayoutContent();
                    switch (type) {
                        case 1:
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                                pageIndex += 1;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            pageIndex = 2;
                            break;
                        case 3:
                            if (orders != null && orders.size() > 0) {
                                mvpView.getDataSuccess(type, orders);
                                pageIndex += 1;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 采购商 订单  清除该订单
     */
    public void deleteOrderItemReq(long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().deleteOrder(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // On success the view is told to remove the order. Server errors and transport
                // failures are both shown as a short MyToast instead of showTopToast.
                if (!model.isError()) {
                    mvpView.deleteDataSuccess();
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 采购商 订单 待收货状态，确认收货
     */
    public void confirmOrderItemReq(long orderId) {
        addSubscription(BuildApi.getAPIService().sureReceivingGoodsJSON(AppUtil.getToken(),
                AppUtil.getSign(), HomeApp.memberId, orderId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server's message is toasted whether or not the confirm succeeded. Only
                // success calls confirmDataSuccess, and a transport failure only hides the loader.
                if (!model.isError()) {
                    mvpView.confirmDataSuccess();
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //再次采购接口
    public void buyOrderAgainJSON(long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().buyOrderAgainJSON(AppUtil.getToken(),
                AppUtil.getSign(), purchaseOrderId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // This follows the same pattern as confirm receipt. buyAgainSuccess is called only
                // when the response has no error flag, and the message is toasted in both
                // branches.
                if (!model.isError()) {
                    mvpView.buyAgainSuccess();
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 退款
     */
    public void refundOrderItemReq(long orderId) {
        addSubscription(BuildApi.getAPIService().returnPayJSON(HomeApp.memberId, orderId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // Both branches show the server message, and the view gets no callback, so it is
                // not told whether the refund was accepted.
                if (!model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 发起支付：单笔支付或合并支付
     */
    public void appToPaymentPageJSON(long purchaseOrderId, double needPayAmount) {
        // The server decides the payment path. When paymentPage is 2, a single order is paid: a
        // PayBean is built from the returned purchaseOrderId and the caller's needPayAmount, and
        // the order pay page opens. When it is 3, the merged payment page opens with the returned
        // paymentId. Any other value does nothing beyond hiding the loader.
        addSubscription(BuildApi.getAPIService().appToPaymentPageJSON(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult<AppToPaymentPageData>>() {

            @Override
            public void onSuccess(HttpResult<AppToPaymentPageData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    //单笔支付
                    if (model.getData().getPaymentPage() == 2) {
                        PayBean bean = new PayBean(model.getData().getPurchaseOrderId()
                                , needPayAmount);
                        IntentUtils.redirectPayOrder(context, bean, 1, 0);
                    } else if (model.getData().getPaymentPage() == 3) { //合并支付
                        // The context must be an Activity here, because it is cast before the
                        // merged payment page is opened.
                        IntentUtils.toMergeOrderPay((Activity) context,model.getData().getPaymentId(),0);
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
