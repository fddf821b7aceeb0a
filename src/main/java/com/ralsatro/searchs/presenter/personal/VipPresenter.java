/*
 * Sends three requests for the VIP screen: super member details, voucher recharge options and a
 * new coin order. Each one goes through BuildApi's service and the parsed result is handed to the
 * attached VipView. Every request is registered with addSubscription along with an ApiCallback
 * whose onSuccess and onFailure drive the view, while onFinish does nothing. The member and order
 * requests carry AppUtil's token and sign plus HomeApp.memberId. The view gets a success callback
 * only when the response is not flagged as an error and its data is not null.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.personal.SuperVipData;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.VipView;

public class VipPresenter extends BasePresenter<VipView> {

    /**
     * Keeps the context for the base class and attaches the given view, so the callbacks below
     * have a view to update.
     */
    public VipPresenter(VipView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取超级会员信息
     */
    public void getSuperMemberData(){
        addSubscription(BuildApi.getAPIService().getSuperMemberData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId),
                new ApiCallback<HttpResult<SuperVipData>>() {
            @Override
            public void onSuccess(HttpResult<SuperVipData> model) {
                // Loading is hidden on every response that arrives, before the body is examined.
                mvpView.hideLoad();
                // A null response shows the error layout with ApiCallback.CODE_UNKNOWN. A flagged
                // error or null data shows nothing further, leaving only the hidden loading
                // indicator.
                if(model != null) {
                    if(!model.isError()){
                        if(model.getData() != null){
                            mvpView.getSuperMemberDataSucceed(model.getData());
                        }
                    }

                } else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure puts its code on the error layout and then hides loading.
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Only the voucher type is sent, with no token, sign or member id.
     */
    public void getVipCardData(int voucherType) {
        addSubscription(BuildApi.getAPIService().getVoucherRechargeData(voucherType),
                new ApiCallback<HttpResult<VoucherRechargeBean>>() {
                    @Override
                    public void onSuccess(HttpResult<VoucherRechargeBean> httpResult) {
                        // Loading is hidden and content shown before the result is checked. So
                        // even a flagged error leaves the content layout visible, with the
                        // server's message in a top toast.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!httpResult.isError()) {
                            if (httpResult.getData() != null) {
                                mvpView.getVoucherRechargeSucceed(httpResult.getData());
                            }
                        } else {
                            showTopToast(httpResult.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure switches to the error layout with the given code.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 创建充值订单
     */
    public void getInsertYakoolCoinOrderData(int voucherType,
                                             long voucherRechargeId, Long scanmid, int num){
        // scanmid is a boxed Long, so it may be null and is passed on unchanged.
        // voucherType, voucherRechargeId and num are forwarded as given.
        addSubscription(BuildApi.getAPIService().getInsertYakoolCoinOrderData(AppUtil.getToken(), AppUtil.getSign(),HomeApp.memberId,voucherType,
                voucherRechargeId,scanmid,num), new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                // Same handling as the voucher request: a valid order goes to
                // getCreateYakoolCoinOrderSuccessed, and a flagged error shows the server message
                // as a top toast.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()){
                    if(model.getData() != null){
                        mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure switches to the error layout with the given code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
