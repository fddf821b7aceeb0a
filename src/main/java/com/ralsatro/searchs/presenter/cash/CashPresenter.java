/*
 * Fetches the signed-in member's cash coupon data for a given type and passes the balance and
 * voucher usage records to a CashView. The constructor stores the context and attaches the view,
 * so the view is in place before any request. Each request is registered through addSubscription,
 * and its ApiCallback updates the view's loading, content and error states.
 */
package com.ralsatro.searchs.presenter.cash;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.cash.CashBalanceData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CashView;

public class CashPresenter extends BasePresenter<CashView> {

    public CashPresenter(CashView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }


    //获取优惠券


    public void getCashCouponJSONData(final int type) {

        // Besides the token and sign from AppUtil, the request sends the static HomeApp.memberId
        // as it stands at call time, along with the caller's type.
        addSubscription(BuildApi.getAPIService().getCashCouponJSONData(
                AppUtil.getToken(),
                AppUtil.getSign(),
                HomeApp.memberId,
                type), new ApiCallback<HttpResult<CashBalanceData>>() {
            @Override
            public void onSuccess(HttpResult<CashBalanceData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();

                // Content is already shown before this check, so an error result keeps the content
                // layout and only adds a toast. Null data with no error reaches the view not at
                // all.
                if (!model.isError()) {

                    if (model.getData() != null)
                        mvpView.getCashBalanceAndListSucceed(model.getData().getBalance(),model.getData().getOrderVoucherUsedRecords());

                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // hideLoad is not called on this path; the error layout is chosen from the code
                // alone.
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
