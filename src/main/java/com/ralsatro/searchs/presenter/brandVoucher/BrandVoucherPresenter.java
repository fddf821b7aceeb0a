/*
 * Requests the brand vouchers of one supplier and brand and delivers them to the view in a single
 * call. On success the loading state ends first. Then the list goes to the view, or the server's
 * message is toasted when the reply is an error. A failed call shows the error layout.
 */
package com.ralsatro.searchs.presenter.brandVoucher;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.brandVoucher.BrandVoucherListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.BrandVoucherView;

/**
 * Fetches one page of brand vouchers. supplierId and brandId are sent as given, and this presenter
 * keeps no paging state of its own.
 */
public class BrandVoucherPresenter extends BasePresenter<BrandVoucherView> {
    public BrandVoucherPresenter(BrandVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void getListBrandVouchersData(long supplierId, long brandId) {
        // The stored token and sign are sent along with the two ids.
        addSubscription(BuildApi.getAPIService().getListBrandVouchersData(AppUtil.getToken(), AppUtil.getSign(), supplierId, brandId),
                new ApiCallback<HttpResult<BrandVoucherListData>>() {
                    @Override
                    public void onSuccess(HttpResult<BrandVoucherListData> data) {
                        // hideLoad and showLayoutContent run for every reply that reaches
                        // onSuccess, error or not.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!data.isError()) {
                            if (data.getData() != null) {
                                // A reply without data leaves the view unchanged.
                                mvpView.getBrandVoucherListSucceed(data.getData().getBrandVouchers());
                            }

                        } else {
                            // An error reply is shown only as a toast and does not call the view.
                            showTopToast(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the failure code reaches the view, and msg is dropped.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
