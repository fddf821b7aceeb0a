/*
 * Drives a voucher purchase screen in two steps: it loads the recharge options for a voucher type,
 * then creates a coin order for a chosen option and quantity. Each payload is passed to the
 * attached view. Both callbacks hide loading and show content before checking the response's error
 * flag. Flagged responses show the server's message as a toast, and transport failures show the
 * error layout with its code.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.VouchersView;

public class VouchersPurchasePresenter extends BasePresenter<VouchersView> {

    /**
     * Attaches the view before any request so the callbacks can reach mvpView.
     */
    public VouchersPurchasePresenter(VouchersView mvpView, Context context) {
        super();
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 购买卡券列表数据
     *
     * @param voucherType
     */
    public void getVoucherRechargeData(int voucherType) {
        // Sends only the voucher type, with no token or sign. Null data on a non-error response is
        // ignored, so the view gets no callback.
        addSubscription(BuildApi.getAPIService().getVoucherRechargeData(voucherType), new ApiCallback<HttpResult<VoucherRechargeBean>>() {
            @Override
            public void onSuccess(HttpResult<VoucherRechargeBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getVoucherRechargeSucceed(model.getData());
                    }
                } else {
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

    /**
     * 创建雅酷币订单
     *
     * @param voucherType
     * @param voucherRechargeId
     * @param scanmid
     * @param num
     */
    public void getInsertYakoolCoinOrderData(int voucherType, long voucherRechargeId, long scanmid, int num) {
        // Ties the order to HomeApp.memberId and carries the selected recharge id, scanmid and the
        // count num, with the token and sign for authentication.
        addSubscription(BuildApi.getAPIService().getInsertYakoolCoinOrderData(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId, voucherType, voucherRechargeId, scanmid, num), new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        // The created order is passed on only when data is present; otherwise the
                        // view stays on the content layout with no callback.
                        mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failure replaces the purchase screen with the error layout for this
                // code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
