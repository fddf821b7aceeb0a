/*
 * Loads the member's order list a page at a time, filtered by a status code, and turns each page
 * into one flat list for the view. Each response goes through parseOrders, which drops orders
 * without items and merges their type-0 items. It then goes through combineOrderData, which
 * expands every order into a header, a grouping row, its items with their products, and a summary
 * row. pageIndex is shared between calls; type 1 is first load, 2 is refresh and 3 is load more.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderBuilding;
import com.ralsatro.searchs.entity.order.OrderData;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.OrderType;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.LogisticsListView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListPresenter extends BasePresenter<LogisticsListView> {

    /**
     * Page to request next. Only successful responses advance it, and a refresh resets it to 1
     * before the request and to 2 after.
     */
    private int pageIndex = 1;

    public LogisticsListPresenter(Context context, LogisticsListView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 订单列表分页接口
     */
    public void getOrderDataReq(int type, int statusTypeCode) {
        if (type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getOrderData(HomeApp.memberId, pageIndex, statusTypeCode), new ApiCallback<HttpResult<OrderData>>() {
            @Override
            public void onSuccess(HttpResult<OrderData> model) {
                if (model != null) {
                    // parseOrders edits and returns this same list, so orders removed there are
                    // also gone from the response model.
                    List<Order> items = model.getData().getOrders().getData();
                    List<Order> orderData = parseOrders(items);

                    List<Object> datas = combineOrderData(orderData);

                    mvpView.showLayoutContent();
                    // Emptiness is judged on the flattened list, so a page whose orders all lacked
                    // items counts as empty. On first load that shows the empty layout; on load
                    // more it ends paging.
                    switch (type) {
                        case 1:
                            if (datas != null && datas.size() > 0) {
                                mvpView.getDataSuccess(type, datas);
                                pageIndex++;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (datas != null && datas.size() > 0) {
                                mvpView.getDataSuccess(type, datas);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            pageIndex = 2;
                            break;
                        case 3:
                            if (datas != null && datas.size() > 0) {
                                mvpView.getDataSuccess(type, datas);
                                pageIndex++;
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
     * 处理订单集合
     */
    private List<Order> parseOrders(List<Order> orders) {


        // Orders with a null or empty item list are removed. Every other order is rewritten in
        // place by parseOrderDetail, so its return value is not needed here.
        if (orders.size() > 0) {

            for (int i = 0; i < orders.size(); i++) {

                Order order = orders.get(i);

                List<PurchaseOrderItem> purchaseOrderItemList = order.getPurchaseOrderItems();
                if (purchaseOrderItemList != null && purchaseOrderItemList.size() > 0) {
                    parseOrderDetail(order);
                } else {
                    orders.remove(order);
                    // stay on the same index so the next order is not skipped
                    i--;
                }
            }
        }
        return orders;
    }

    /**
     * 处理单个订单详情
     */
    private Order parseOrderDetail(Order order) {

        List<PurchaseOrderItem> purchaseOrderItemList = order.getPurchaseOrderItems();

        KLog.i("解析前：" + purchaseOrderItemList.size());

        // Type-0 items are collected into a separate list and removed after the loop, because
        // removing them from purchaseOrderItemList while the for-each iterates it can throw
        // ConcurrentModificationException.
        List<PurchaseOrderItem> removeItemList = new ArrayList<>();

        List<OrderItemProduct> orderItemProductList = new ArrayList<>();
        int singleProductNum = 0;
        long singleProductAmont = 0;

        for (PurchaseOrderItem purchaseOrderItem : purchaseOrderItemList) {

            int orderItemType = purchaseOrderItem.getOrderItemType();
            if (orderItemType == 0) {
                //先将单品的详情添加到列表中
                orderItemProductList.addAll(purchaseOrderItem.getOrderItemProducts());
                //再将含单品的订单移除
                removeItemList.add(purchaseOrderItem);

                singleProductNum = singleProductNum + purchaseOrderItem.getNum();

                // The account flag is read for each type-0 item. When it is 1 the real unit price
                // is summed, otherwise the product price; each is cast to long before adding, so
                // 12.5 and 3.9 give 15.
                int seeSettlementPrice = AppUtil.getAccount().getSeeSettlementPrice();

                if (seeSettlementPrice == 1) {
                    singleProductAmont = singleProductAmont + (long) purchaseOrderItem.getRealUnitPrice();
                } else {
                    singleProductAmont = singleProductAmont + (long) purchaseOrderItem.getProductPrice();
                }
            }
        }

        purchaseOrderItemList.removeAll(removeItemList);

        // Example: type-0 items with nums 2 and 3 and prices 12.5 and 3.9 become one item named 单品
        // with num 5, all their products, and amount 15 × 100 = 1500, placed first. Other items
        // keep their order behind it. With no type-0 items the list is unchanged.
        if (orderItemProductList.size() > 0) {

            //将多个单品数据合并为一个单品订单
            PurchaseOrderItem orderItem = new PurchaseOrderItem(
                    singleProductNum,
                    "单品",
                    0,
                    orderItemProductList,
                    singleProductAmont * 100);
            //将单品订单添加到详情顶端
            purchaseOrderItemList.add(0, orderItem);
        }
        KLog.i("解析后：" + purchaseOrderItemList.size());

        order.setPurchaseOrderItems(purchaseOrderItemList);

        return order;
    }


    /**
     * 处理最后显示的集合数据
     */
    private List<Object> combineOrderData(List<Order> datas) {
        // For each order the output holds, in this order: the Order itself, an OrderBuilding row,
        // each PurchaseOrderItem followed by its products, and finally the OrderType row built
        // from the order's totals and button flags.
        List<Object> lists = new ArrayList<>();
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                Order order = datas.get(i);
                OrderType orderType = new OrderType(
                        order.getPurchaseOrderId(),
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

                lists.add(order);
                List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();

                OrderBuilding orderBuilding = new OrderBuilding();

                // The grouping row takes the design name of the first item, after parseOrderDetail
                // has put any merged 单品 item first. If that name is empty, num and price below
                // stay 0.
                if(!TextUtils.isEmpty(purchaseOrderItems.get(0).getModelHomeApartmentDesignName())){

                    orderBuilding.setModelHomeApartmentDesignName(purchaseOrderItems.get(0).getModelHomeApartmentDesignName());
                }

                if (purchaseOrderItems != null && purchaseOrderItems.size() > 0) {

                    int num = 0;
                    int price = 0;
                    for (int k = 0; k < purchaseOrderItems.size(); k++) {

                        if(!TextUtils.isEmpty(orderBuilding.getModelHomeApartmentDesignName())){

                            // Only items whose design name equals the first item's are counted.
                            // price accumulates their real unit prices, truncated to int at each
                            // step, so 10.6 then 5.7 gives 10 then 15.
                            if(purchaseOrderItems.get(k).getModelHomeApartmentDesignName().equals(orderBuilding.getModelHomeApartmentDesignName())){
                                num = num + purchaseOrderItems.get(k).getNum();
                                price = (int) (price + purchaseOrderItems.get(k).getRealUnitPrice());
                            }

                        }
                    }
                    orderBuilding.setNum(num);
                    orderBuilding.setOrginalUnitPrice(price);

                    lists.add(orderBuilding);

                    for (int j = 0; j < purchaseOrderItems.size(); j++) {
                        PurchaseOrderItem purchaseOrderItem =  purchaseOrderItems.get(j);

                        lists.add(purchaseOrderItem);
                        lists.addAll(purchaseOrderItem.getOrderItemProducts());
                    }
                }
                // The summary row comes last, so it follows all of that order's items and products
                // in the flat list.
                lists.add(orderType);
            }
        }
        return lists;
    }

}
