/*
 * Requests the member's two-bar code for a voucher type, signing the call with AppUtil's token and
 * sign, and pushes the code string to the view. A transport failure, a server isError and a
 * missing data object all end in the same top error toast, with the loading indicator hidden
 * first.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.QRCordInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.QRcordView;

public class QRCordPresenter extends BasePresenter<QRcordView>{

    public QRCordPresenter(Context context, QRcordView view) {
        this.context=context;
        attachView(view);
    }

    /**
     * Sends both the logged-in HomeApp.memberId and the voucherType argument. Only the member
     * two-bar code string reaches the view.
     */
    public void getMemberCenterData(int voucherType){
        addSubscription(BuildApi.getAPIService().getQRCordData(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,voucherType), new ApiCallback<HttpResult<QRCordInfo>>() {
            @Override
            public void onSuccess(HttpResult<QRCordInfo> model) {
                // Loading is hidden and the content layout shown before the result is checked, so
                // an error response still leaves the content layout visible behind the toast.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()){
                    if(model.getData() != null){
                        mvpView.getDataSuccess(model.getData().getMemberTwoBarCode());
                    }else{
                        showTopErrorToast();
                    }
                }else{
                    showTopErrorToast();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopErrorToast();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
