/*
 * Loads the member's coupons, filtered by status and voucher type, and passes the vouchers from
 * the reply to the view. Error replies are toasted at the top, and request failures show the error
 * layout.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.CouponBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CouponView;

/**
 * Presenter层 ---我的优惠券
 */
public class CouponPresenter extends BasePresenter<CouponView> {

    /**
     * Stores the context and attaches the view used by the callback.
     */
    public CouponPresenter(CouponView homeView, Context context) {
        this.context = context;
        attachView(homeView);
    }

    /**
     * 我的优惠券
     */
    public void getMyCouponData(Integer status,long voucherType) {
        // Uses the same token, signature and member id as the coupon detail request, read at call
        // time. status and voucherType are passed through as given.
        addSubscription(BuildApi.getAPIService().getMyCouponData(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,status,voucherType),new ApiCallback<HttpResult<CouponBean>>() {
            @Override
            public void onSuccess(HttpResult<CouponBean> model) {
                // Loading is hidden and content shown before the reply is checked, so they happen
                // for error replies too.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        // Only the vouchers list of the payload goes to the view, and a null
                        // payload skips the callback.
                        mvpView.getCouponListSucceed(model.getData().getVouchers());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A request failure shows the error layout for the code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
