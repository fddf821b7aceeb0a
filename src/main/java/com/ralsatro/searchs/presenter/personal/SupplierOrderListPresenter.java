/*
 * Drives the supplier screens: a paged order list, settlement transfers, the orders inside one
 * transfer, entering logistics for an order and accepting an order. The type argument on the list
 * calls picks how a result is shown. Type 1 is the first load using the full-screen layouts, 2 is
 * pull-to-refresh ending in stopRefresh, and 3 (transfer details only) is load-more ending in
 * loadMoreFail or loadNoMore. pageIndex is shared by all list calls on one presenter, and
 * productsList gathers transfer-detail rows across pages. The two order actions report back by the
 * list position they were given, so the view can update that row.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;
import android.util.Log;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.ScheduleDetailData;
import com.ralsatro.searchs.entity.personal.ScheduleDetailInfo;
import com.ralsatro.searchs.entity.personal.SupplierListData;
import com.ralsatro.searchs.entity.personal.SupplierScheduleData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.SupplierOrderListView;

import java.util.ArrayList;
import java.util.List;

public class SupplierOrderListPresenter extends BasePresenter<SupplierOrderListView>{
    /**
     * Page counter sent by the order and settlement list requests; only
     * getTransferDetailOrdersJSON ever changes it.
     */
    private int pageIndex=1;
    /**
     * Transfer-detail rows gathered across pages. It is recreated on a type 1 or 2 response and
     * appended to on every non-empty one, so a type 3 response relies on an earlier type 1 or 2
     * response having created it.
     */
    private List<ScheduleDetailInfo> productsList;

    public SupplierOrderListPresenter(Context context, SupplierOrderListView view) {
        this.context=context;
        attachView(view);
    }

    /**
     * Sends the current pageIndex with the filters. Type 1 settles the full-screen layout and type
     * 2 ends a refresh; any other value does neither.
     */
    public void getOrderSupplierListJSON(final int type,String purchaseOrderId,Integer orderPayedStatus,Integer timeInterval,Integer orderStatus){
        addSubscription(BuildApi.getAPIService().getOrderSupplierListJSON(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,purchaseOrderId,orderPayedStatus,timeInterval,orderStatus,pageIndex), new ApiCallback<HttpResult<SupplierListData>>() {
            @Override
            public void onSuccess(HttpResult<SupplierListData> model) {
                // hideLoad runs on every reply before the type-specific step.
                mvpView.hideLoad();
                if(type==1){
                    mvpView.showLayoutContent();
                }else if(type==2){
                    mvpView.stopRefresh();
                }
                if(!model.isError()){
                    // Only null order data counts as empty. An empty list is still forwarded,
                    // together with the isNeedDepponConsign flag from the same response.
                    if(model.getData().getOrders().getData()!=null){
                        mvpView.getDataSuccess(type,model.getData().getOrders().getData(),model.getData().getIsNeedDepponConsign());
                    }else{
                        mvpView.showLayoutEmpty();
                    }
                }else{
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure, type 1 shows the error layout, while a refresh only stops its
                // spinner and leaves the existing rows on screen.
                mvpView.hideLoad();
                if(type==1){
                    mvpView.showLayoutError(code);
                }else if(type==2){
                    mvpView.stopRefresh();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 供货商订单结算信息
     */
    public void getSupplierChequesShowJSON(final int type){
        // Same type handling as the order list, but this reply never calls hideLoad.
        addSubscription(BuildApi.getAPIService().getSupplierChequesShowJSON(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,pageIndex), new ApiCallback<HttpResult<SupplierScheduleData>>() {
            @Override
            public void onSuccess(HttpResult<SupplierScheduleData> model) {
                if(type==1){
                    mvpView.showLayoutContent();
                }else if(type==2){
                    mvpView.stopRefresh();
                }
                if(!model.isError()){
                    // A null and an empty transfer list both show the empty layout; only a
                    // non-empty list reaches getSupplierChequesSuccess.
                    if (model.getData().getMerchantTransfers()!=null){
                        if(model.getData().getMerchantTransfers().size()>0){
                            mvpView.getSupplierChequesSuccess(model.getData().getMerchantTransfers());
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                    }else{
                        mvpView.showLayoutEmpty();
                    }
                }else{
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(type==1){
                    mvpView.showLayoutError(code);
                }else if(type==2){
                    mvpView.stopRefresh();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 转账详细订单列表
     * @param type
     */
    public void getTransferDetailOrdersJSON(final int type,long transferId){
        // Refresh (2) and type 4 restart the counter at 1. The request below sends only the
        // transfer id, not pageIndex.
        if(type==2){
            pageIndex=1;
        }
        if(type==4){
            pageIndex=1;
        }
        addSubscription(BuildApi.getAPIService().getTransferDetailOrdersJSON(AppUtil.getToken(),AppUtil.getSign(),transferId), new ApiCallback<HttpResult<ScheduleDetailData>>() {
            @Override
            public void onSuccess(HttpResult<ScheduleDetailData> model) {
                // list holds only this reply's rows, while productsList keeps every row gathered
                // so far.
                List<ScheduleDetailInfo> list=new ArrayList<>();
                if(type==1||type==2){
                    productsList=new ArrayList<>();
                }
                if(!model.isError()){
                    // An empty reply shows the empty layout here and still goes on to the switch.
                    // There, cases 1 and 2 show it again and case 3 calls loadNoMore.
                    if(model.getData()!=null && model.getData().getResultList().size()>0){
                        list.addAll(model.getData().getResultList());
                        productsList.addAll(model.getData().getResultList());
                    }else{
                        mvpView.showLayoutEmpty();
                    }
                }else{
                    // On isError the refresh or load-more spinner is stopped and the method
                    // returns before showLayoutContent, so the error layout stays visible.
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                    if(type==2){
                        mvpView.stopRefresh();
                    }else if(type==3){
                        mvpView.loadMoreFail();
                    }
                    return;
                }

                mvpView.showLayoutContent();
                // Type 4 matches no case, so a reply to it only gets showLayoutContent.
                switch (type){
                    case 1:
                        if(list.size()>0){
                            mvpView.getTransferDetailOrdersSuccess(list);
                            // Example: a first load with rows leaves pageIndex at 2, and each
                            // non-empty load-more adds 1, giving 3 after the next.
                            pageIndex ++;
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if(list.size()>0){
                            mvpView.getTransferDetailOrdersSuccess(list);
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        // After a refresh pageIndex is 2 whether or not rows came back, since page
                        // 1 is what is now on screen.
                        pageIndex =2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            Log.d("明细","---上拉加载更多----");
                            // Load-more hands the view the whole accumulated productsList, not
                            // only this page's list.
                            mvpView.getTransferDetailOrdersSuccess(productsList);
                            pageIndex ++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure leaves productsList and pageIndex unchanged, and type 4 gets no view
                // callback.
                switch (type){
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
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
     * 供应商-物流信息
     * @param position
     * @param kuaidicom
     * @param kuaidinum
     * @param orderId
     */
    public void getWriteLogisticsJSON(final int position, String kuaidicom,String kuaidinum,long orderId){
        // Sends the courier company and number for an order; position is only echoed back to the
        // view through deliverySuccess.
        addSubscription(BuildApi.getAPIService().getWriteLogisticsJSON(HomeApp.memberId,kuaidicom,kuaidinum,orderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();

                if(!model.isError()){
                    mvpView.deliverySuccess(position);
                    // The server's message is toasted on both success and error. On a transport
                    // failure the callback's msg is toasted instead.
                    showTopToast(model.getErrorMessage());
                }else{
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
     * 供应商-接受订单
     * @param position
     * @param orderId
     */
    public void receiveOrder(final int position,long orderId){
        // Same flow as getWriteLogisticsJSON and also reports through deliverySuccess, so the view
        // handles both actions with one callback.
        addSubscription(BuildApi.getAPIService().receiveOrder(HomeApp.memberId,orderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if(!model.isError()){
                    mvpView.deliverySuccess(position);
                    showTopToast(model.getErrorMessage());
                }else{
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
