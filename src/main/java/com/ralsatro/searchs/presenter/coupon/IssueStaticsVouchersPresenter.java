/*
 * Fetches the voucher-batch statistics for the current member and passes the batch list to the
 * view. Error replies are dropped without a message, and a request failure only hides loading.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.VoucherBatchListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.IssueStaticsVouchersView;

/**
 * Presenter层---优惠券发放统计接口
 */

public class IssueStaticsVouchersPresenter extends BasePresenter<IssueStaticsVouchersView> {

    /**
     * Nothing in this class changes it, so every request asks for status 1.
     */
    private int status = 1;

    /**
     * Stores the context and attaches the view the callback reports to.
     */
    public IssueStaticsVouchersPresenter(Context context, IssueStaticsVouchersView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * The member id is read from HomeApp each time this runs.
     */
    public void getListStaticsVoucherBatchs(final int type,String description) {
        // Sends the current member id, the status and description as given.
        addSubscription(BuildApi.getAPIService().getListStaticsVoucherBatchs(HomeApp.memberId,status,description), new ApiCallback<HttpResult<VoucherBatchListData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherBatchListData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // The payload is read without a null check, so a non-error reply must carry data.
                if(!model.isError()&&model!=null){
                    mvpView.getListStaticsVoucherBatchsSuccess(model.getData().getVoucherBatchList());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure hides loading only, so whatever is on screen stays.
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
