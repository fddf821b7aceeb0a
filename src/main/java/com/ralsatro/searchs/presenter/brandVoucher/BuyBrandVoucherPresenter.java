/*
 * Sends one brand-voucher purchase request with the stored token and sign, and passes the returned
 * details to the view. The same call works with or without isSubmit. A non-null isSubmit also
 * makes it toast the server's message after the details are delivered.
 */
package com.ralsatro.searchs.presenter.brandVoucher;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.BuyBrandVoucherView;

public class BuyBrandVoucherPresenter extends BasePresenter<BuyBrandVoucherView> {
    public BuyBrandVoucherPresenter(BuyBrandVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * isSubmit goes to both the request and the view. brandVoucherId is sent unchanged, and no paging
     * state is kept here.
     */
    public void getListBrandVouchersData(long brandVoucherId, Integer isSubmit) {
        // The call goes to the buyBrandVoucherJSON endpoint and passes isSubmit as given, null
        // included.
        addSubscription(BuildApi.getAPIService().buyBrandVoucherJSON(AppUtil.getToken(), AppUtil.getSign(), brandVoucherId, isSubmit),
                new ApiCallback<HttpResult<BuyBrandVoucherDetailsInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<BuyBrandVoucherDetailsInfo> data) {
                        // Loading ends and the content layout shows for every reply that reaches
                        // onSuccess.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!data.isError()) {
                            if (data.getData() != null) {
                                // isSubmit is handed back to the view unchanged, together with the
                                // details.
                                mvpView.getDataSucceed(isSubmit, data.getData());
                                // With a null isSubmit no toast appears on success. Otherwise the
                                // server's message is shown even though the reply is not an error.
                                if (isSubmit != null) {
                                    showTopToast(data.getErrorMessage());
                                }
                            }

                        } else {
                            // An error reply shows only the server's message and does not call the
                            // view.
                            showTopToast(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed call shows the error layout with its code.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
