/*
 * Runs a single request and response for one voucher's stores. On success the view gets the
 * company list, a server error becomes a toast, and a failed call shows the error layout.
 */
package com.ralsatro.searchs.presenter.brandVoucher;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.brandVoucher.BrandShopsData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.BrandShopView;

/**
 * Loads the stores for one brand voucher, identified by brandVoucherId. The current token and sign
 * are sent with the request.
 */
public class BrandShopPresenter extends BasePresenter<BrandShopView> {
    /**
     * Stores the context and attaches the view so the callbacks below can reach mvpView.
     */
    public BrandShopPresenter(BrandShopView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }


    public void selectStoresByBrandVoucherJSON(Long brandVoucherId) {
        addSubscription(BuildApi.getAPIService().selectStoresByBrandVoucherJSON(AppUtil.getToken(), AppUtil.getSign(), brandVoucherId),
                new ApiCallback<HttpResult<BrandShopsData>>() {
                    @Override
                    public void onSuccess(HttpResult<BrandShopsData> data) {
                        // Loading is hidden and the content layout shown before the result is
                        // checked, so an error reply still leaves the content layout visible.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!data.isError()) {
                            if (data.getData() != null) {
                                // A reply without data leaves the view's list unchanged.
                                mvpView.getBrandShopList(data.getData().getCompanyInfos());
                            }

                        } else {
                            // A server-side error is reported only as a toast with the server's
                            // message.
                            showTopToast(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the status code reaches the view, and msg is not shown.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
