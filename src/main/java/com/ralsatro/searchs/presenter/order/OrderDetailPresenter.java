/*
 * Drives the order detail screen. Each public method sends one request through BuildApi with the
 * static HomeApp.memberId, registers it with addSubscription, and reports the outcome to the
 * attached OrderDetailView or as a top toast. The constructor must run first, because it stores
 * the context used for navigation and attaches the view that every callback writes to. Loading the
 * detail reshapes the server order before the view sees it: an address object is built from the
 * flat receiver fields, and every item of type 0 is folded into one leading summary item. The
 * payment actions end by opening either the single or the merged payment screen.
 */
package com.ralsatro.searchs.presenter.order;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.AppToPaymentPageData;
import com.ralsatro.searchs.entity.order.OrderDetail;
import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.OrderSingleDeleteData;
import com.ralsatro.searchs.entity.order.PayBean;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.OrderDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {


    public OrderDetailPresenter(Context context, OrderDetailView orderDetailView) {
        this.context = context;
        attachView(orderDetailView);
    }

    /**
     * Loads one order by id. A null body shows the error layout with CODE_UNKNOWN. A body whose
     * order is null shows the content layout but never calls getOrderDetailSuccess. A failure
     * passes its code to showLayoutError.
     */
    public void getOrderDetailReq(long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().getOrderDetail(HomeApp.memberId, purchaseOrderId), new ApiCallback<OrderDetailData>() {

            @Override
            public void onSuccess(OrderDetailData model) {
                if (model != null ) {
                    mvpView.showLayoutContent();
                    OrderDetail orderDetail=model.getOrder();
                    if(orderDetail!=null){

                        // The view reads the delivery address as one AddressEntity, so the flat
                        // address, area, city, province, receiver name and mobile fields are
                        // copied into one before parsing.
                        orderDetail.setAddressEntityBean(new AddressEntity(orderDetail.getAddress(),orderDetail.getArea(),orderDetail.getCity(),orderDetail.getProvince(),orderDetail.getReceiverName(),orderDetail.getMobilePhone()));
                        //解析
                        orderDetail=  parseOrderDetail(orderDetail);
                        // parseOrderDetail returns the object it was given, so writing it back
                        // leaves model holding the reshaped order the view receives.
                        model.setOrder(orderDetail);
                        mvpView.getOrderDetailSuccess(model);
                    }
                } else {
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


    // 将普通单品项合并为一个"单品"项并放在最前面
    private OrderDetail parseOrderDetail(OrderDetail orderDetail){
        // Assumes a non-null item list, since its size is read straight away.
        List<PurchaseOrderItem> purchaseOrderItems=orderDetail.getPurchaseOrderItems();
        KLog.i("解析前："+purchaseOrderItems.size());
        // Matches are collected here and removed after the loop, because removing from
        // purchaseOrderItems inside the for-each could throw ConcurrentModificationException on
        // standard lists.
        List<PurchaseOrderItem> removePurchaseOrderItem=new ArrayList<>();
        List<OrderItemProduct> orderItemProducts=new ArrayList<>();
        long amount=0;
        int num=0;
        for (PurchaseOrderItem purchaseOrderItem:purchaseOrderItems) {
            // Only type 0 items are merged: their products are pooled, their num values summed,
            // and their realUnitPrice values summed without multiplying by num. Example: items
            // with num 2, price 10 and num 3, price 15 give num 5 and amount 25.
            if(purchaseOrderItem.getOrderItemType()==0){
                orderItemProducts.addAll(purchaseOrderItem.getOrderItemProducts());
                removePurchaseOrderItem.add(purchaseOrderItem);
                num+=purchaseOrderItem.getNum();
                amount+=purchaseOrderItem.getRealUnitPrice();
            }
        }
        purchaseOrderItems.removeAll(removePurchaseOrderItem);
        if(orderItemProducts.size()>0){
            // Inserted at index 0 only when at least one product was pooled. Type 0 items with
            // empty product lists are still removed but produce no summary item. In the example,
            // the new item gets num 5, the string "单品", the pooled products and 25 * 100 = 2500.
            purchaseOrderItems.add(0,new PurchaseOrderItem(num,"单品",0,orderItemProducts,amount*100));
        }
        KLog.i("解析后："+purchaseOrderItems.size());
        orderDetail.setPurchaseOrderItems(purchaseOrderItems);
        return orderDetail;
    }


    /**
     * Checks inventory before paying, sending an empty string as the second argument. A non-error
     * reply builds a PayBean from this order's id and total and opens the pay screen. A server
     * error toasts its message, and a null body toasts a generic retry text.
     */
    public void validateOrderReq(OrderDetail orderDetail) {
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId, ""), new ApiCallback<CommResult>() {

            @Override
            public void onSuccess(CommResult model) {
                // hideLoad runs before any branch, so the loading state clears whatever the reply
                // holds.
                mvpView.hideLoad();
                if (model != null) {
                    if (model.getError()) {
                        showTopToast(model.getErrorMessage());
                    } else {
                        PayBean mPayBean = new PayBean(orderDetail.getPurchaseOrderId(), orderDetail.getTotalAmount());
                        IntentUtils.redirectPayOrder(context, mPayBean, 1, 0);
                    }
                } else {
                    showTopToast("提交失败，请稍后再试");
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



    /**
     * 删除订单
     * @param purchaseOrderId
     */
    public void deleteOrderItemReq(long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().deleteOrder(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // On success the view handles the follow-up through deleteDataSuccess; otherwise
                // the server's error message is toasted.
                if (!model.isError()) {
                    mvpView.deleteDataSuccess();
                } else {
                    if(model.getErrorMessage()!=null){
                        showTopToast(model.getErrorMessage());
                    }else{
                        showTopToast(model.getErrorMessage());
                    }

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


    /**
     * 确认收货
     * @param purchaseOrderId
     */
    public void confirmOrderItemReq(long purchaseOrderId) {
        // Unlike most calls here, this one also sends AppUtil's token and sign. On success the
        // view is notified first, and then whatever text the server put in errorMessage is
        // toasted.
        addSubscription(BuildApi.getAPIService().sureReceivingGoodsJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId,purchaseOrderId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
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
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 申请退款
     * @param orderItemProductId
     */
    public void returnPayJSON(long orderItemProductId) {
        // Acts on a single order item product id rather than the whole order. Success calls
        // refundDataSuccess and toasts the server message.
        addSubscription(BuildApi.getAPIService().returnPayJSON(HomeApp.memberId,orderItemProductId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.refundDataSuccess();
                    showTopToast(model.getErrorMessage());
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


    /**
     * 单独删除订单
     * @param orderItemProductId
     */
    public void deleteSingleOrderItemReq(long orderItemProductId) {
        addSubscription(BuildApi.getAPIService().deleteSingleOrder(HomeApp.memberId, orderItemProductId), new ApiCallback<OrderSingleDeleteData>() {

            @Override
            public void onSuccess(OrderSingleDeleteData model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast("删除成功");
                    // needRefresh of exactly 1 asks the view to reload; any other value, including
                    // 0, passes false.
                    if(model.getNeedRefresh()==1){
                        mvpView.deleteSingleSuccess(true);
                    }else{
                        mvpView.deleteSingleSuccess(false);
                    }

                } else {
                    showTopToast("删除失败");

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



    /**
     * 确认接管状态
     * @param orderItemProductId
     */
    public void confirmTakeOverReq(long orderItemProductId) {
        // Acts on one order item product id; both outcomes show fixed toasts instead of the server
        // message.
        addSubscription(BuildApi.getAPIService().takeOverOrder(HomeApp.memberId,orderItemProductId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast("确认收货成功");
                    mvpView.takeOverDataSuccess();
                } else {
                    showTopToast("确认收货失败");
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


    /**
     * 去支付
     * @param orderDetail
     */
    public void appToPaymentPageJSON(OrderDetail orderDetail) {
        addSubscription(BuildApi.getAPIService().appToPaymentPageJSON(HomeApp.memberId,orderDetail.getPurchaseOrderId()), new ApiCallback<HttpResult<AppToPaymentPageData>>() {

            @Override
            public void onSuccess(HttpResult<AppToPaymentPageData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    //paymentPage 2:订单支付流程, 3:订单合并支付流程，paymentId
                    if(model.getData().getPaymentPage()==2){
                        // In flow 2 the order id comes from the response, while the amount still
                        // comes from the local orderDetail.
                        PayBean mPayBean = new PayBean(model.getData().getPurchaseOrderId(), orderDetail.getTotalAmount());
                        IntentUtils.redirectPayOrder(context, mPayBean, 1, 0);
                    }else if(model.getData().getPaymentPage()==3){
                        // The merged flow casts context to Activity, so this presenter must be
                        // built with an Activity context here. A paymentPage other than 2 or 3
                        // only clears the loading state.
                        IntentUtils.toMergeOrderPay((Activity) context,model.getData().getPaymentId(), 0);
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure hides the loading and shows msg.
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
