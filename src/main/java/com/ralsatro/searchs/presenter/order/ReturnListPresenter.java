/*
 * Loads one order's detail for HomeApp.memberId and reshapes it before handing it to the view. The
 * flat receiver fields on the order are copied into an AddressEntity, then parseOrderDetail merges
 * each item of type 0 into a single leading group, so the view sees those items as one entry. A
 * null response shows the error layout with CODE_UNKNOWN; a transport failure shows it with its
 * own code.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.OrderDetail;
import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ReturnListView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ReturnListPresenter extends BasePresenter<ReturnListView> {

    public ReturnListPresenter(Context mContext,ReturnListView view){
        this.context = mContext;
        this.attachView(view);
    }

    public void getOrderDetailReq(long orderId){
        addSubscription(BuildApi.getAPIService().getOrderDetail(HomeApp.memberId, orderId), new ApiCallback<OrderDetailData>() {
            @Override
            public void onSuccess(OrderDetailData model) {
                if (model != null){
                    mvpView.showLayoutContent();
                    OrderDetail orderDetail = model.getOrder();
                    // If the response carries no order, content is still shown but
                    // getOrderDetailSuccess is never called.
                    if (orderDetail != null){
                        // Argument order matters here: address, area, city, province, receiver
                        // name, then mobile phone.
                        orderDetail.setAddressEntityBean(
                                new AddressEntity(
                                        orderDetail.getAddress(),
                                        orderDetail.getArea(),
                                        orderDetail.getCity(),
                                        orderDetail.getProvince(),
                                        orderDetail.getReceiverName(),
                                        orderDetail.getMobilePhone()));
                        // parseOrderDetail changes and returns the same order object, so this set
                        // keeps the reference and the view gets the regrouped item list.
                        model.setOrder(parseOrderDetail(orderDetail));
                        mvpView.getOrderDetailSuccess(model);
                    }

                }else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //把类型为0的订单项合并成一个“单品”分组，放在列表最前面
    private OrderDetail parseOrderDetail(OrderDetail orderDetail){
        // Works on the order's own list, so the items are regrouped in place rather than in a
        // copy.
        List<PurchaseOrderItem> purchaseOrderItems = orderDetail.getPurchaseOrderItems();
        KLog.i("解析前："+purchaseOrderItems.size());
        List<PurchaseOrderItem> removeItems = new ArrayList<>();
        List<OrderItemProduct> addItems = new ArrayList<>();
        // total sums each type-0 item's real unit price, cast to long, without multiplying by its
        // num; it is scaled by 100 only when the group is built.
        long total = 0;
        int num = 0;
        // Matches are collected into removeItems and removed after the loop, because removing from
        // the list during the for-each would throw ConcurrentModificationException.
        for (PurchaseOrderItem orderItem : purchaseOrderItems){
            if (orderItem.getOrderItemType() == 0){
                addItems.addAll(orderItem.getOrderItemProducts());
                removeItems.add(orderItem);
                num = num + orderItem.getNum();
                total = total + (long) orderItem.getRealUnitPrice();
            }
        }
        purchaseOrderItems.removeAll(removeItems);
        if (addItems.size() > 0){
            // Example: type-0 items with num 2 and price 12, and num 1 and price 3, give num 3,
            // total 15 and a group built with 1500. A type-0 item with no products is still
            // removed, and the group is skipped when no products were collected.
            purchaseOrderItems.add(0,new PurchaseOrderItem(num,"单品",0,addItems,total*100));
        }
        KLog.i("解析后："+purchaseOrderItems.size());
        orderDetail.setPurchaseOrderItems(purchaseOrderItems);

        return orderDetail;
    }
}
