/*
 * Loads the recharge options for a voucher type and creates a coin order from a chosen option,
 * handing each parsed payload to the view. Only the order call carries AppUtil's token, sign and
 * HomeApp.memberId; the options call sends just voucherType. Both replies hide loading and show
 * content first, then toast the server message when isError is set. A transport failure switches
 * to the error layout.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.VipBuyView;

public class VipBuyPresenter extends BasePresenter<VipBuyView> {
    /**
     * The view comes first and the context second, the reverse of the other presenters in this
     * package.
     */
    public VipBuyPresenter(VipBuyView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void getVipCardData(int voucherType ) {
        addSubscription(BuildApi.getAPIService().getVoucherRechargeData(voucherType), new ApiCallback<HttpResult<VoucherRechargeBean>>() {
            @Override
            public void onSuccess(HttpResult<VoucherRechargeBean> model)
            {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError())
                {
                    // A null data object on a non-error reply ends with the content layout shown
                    // and no callback or message.
                    if(model.getData() != null)
                    {
                        mvpView.getVoucherRechargeSucceed(model.getData());
                    }
                }
                else
                {
                   showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure shows the error layout without calling hideLoad.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 创建雅币订单
     */
    public void getInsertYakoolCoinOrderData(int voucherType, long voucherRechargeId,Long scanmid, int num) {
        // scanmid is a boxed Long and may be passed as null. voucherType, voucherRechargeId and
        // num are primitives and always sent.
        addSubscription(BuildApi.getAPIService().getInsertYakoolCoinOrderData(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId, voucherType,voucherRechargeId,scanmid,num), new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> model)
            {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError())
                {
                    // As in getVipCardData, null data on a non-error reply reaches no view
                    // callback.
                    if(model.getData() != null)
                    {
                        mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                    }
                }
                else
                {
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
