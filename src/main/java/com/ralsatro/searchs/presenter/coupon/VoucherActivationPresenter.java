/*
 * Fetches one voucher's activation details by id and submits an activation by phone number and
 * secret code, passing the results to the attached view. Errors flagged in the response body
 * become top toasts with the server's message. Transport failures switch the view to its error
 * layout with the failure code.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.VoucherActivationData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.VoucherActivationView;

public class VoucherActivationPresenter extends BasePresenter<VoucherActivationView> {

    /**
     * Attaches the view so that both request callbacks can report through mvpView.
     */
    public VoucherActivationPresenter(VoucherActivationView mvpView, Context context) {
        super();
        this.context=context;
        attachView(mvpView);
    }

    /**
     * 根据卡卷id获取对应的卡卷详情
     * @param id
     */
    public void getVoucherActiveDetailed(long id){
        // Authenticated with the token and sign. The details reach the view only when the response
        // is not flagged as an error and carries data; otherwise the content layout stays without
        // a callback.
        addSubscription(BuildApi.getAPIService().getVoucherActiveDetailed(AppUtil.getToken(),AppUtil.getSign(),id), new ApiCallback<HttpResult<VoucherActivationData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherActivationData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()){
                    if(model.getData()!=null){
                        mvpView.getVoucherActiveDetailedSucceed(model.getData());
                    }
                }else{
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure replaces the content with the error layout for this code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 激活卡卷
     * @param telephone
     * @param secretCode
     */
    public void getVoucherActive(String telephone,String secretCode){
        // Identifies the member through HomeApp.memberId and sends no token or sign.
        addSubscription(BuildApi.getAPIService().getVoucherActive(HomeApp.memberId,telephone,secretCode), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if(!model.isError()){
                    // On success the server's message is still shown before the view is told the
                    // activation succeeded, so the same field carries the text for both outcomes.
                    showTopToast(model.getErrorMessage());
                    mvpView.activeVoucherSucceed();
                }else{
                    showTopToast(model.getErrorMessage());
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

}
