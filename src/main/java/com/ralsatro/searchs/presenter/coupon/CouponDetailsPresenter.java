/*
 * Fetches one coupon's details for the detail screen and passes them to the view. Loading is
 * hidden and content shown on any reply. Error replies become a top toast, and request failures
 * switch to the error layout.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.CouponDetailsBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CouponDetailsView;

/**
 * Presenter层 ---我的优惠券
 */
public class CouponDetailsPresenter extends BasePresenter<CouponDetailsView> {

    /**
     * Stores the context and attaches the view used by the callback.
     */
    public CouponDetailsPresenter(CouponDetailsView homeView, Context context) {
        this.context = context;
        attachView(homeView);
    }

    /**
     * 我的优惠券
     */
    public void getCouponDetailsData(long activatorId,long voucherId) {
        // Authenticated request. The token and signature come from AppUtil and the member id from
        // HomeApp, all read when the call is made. activatorId and voucherId together select the
        // coupon.
        addSubscription(BuildApi.getAPIService().getMyCouponDetailsData(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,activatorId,voucherId),new ApiCallback<HttpResult<CouponDetailsBean>>() {
            @Override
            public void onSuccess(HttpResult<CouponDetailsBean> model) {
                // These two calls run before the error check. So an error reply leaves the content
                // layout showing, with only a top toast added.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A non-error reply without data leaves the view with no callback.
                    if (model.getData() != null) {
                        mvpView.getCouponDetailsSucceed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A request failure switches the screen to the error layout for the given code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
