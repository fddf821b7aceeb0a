/*
 * Backs the voucher-issuing screens. It lists a member's voucher batches, loads one batch, creates
 * an issuing order, loads the province/city/area data and looks up a stored address by telephone.
 * Every request except the region lookup sends HomeApp.memberId, read at call time, and each reply
 * goes to its own success method on IssueVouchersView. Failures are handled differently: the list
 * and address lookups only hide loading, the batch and order calls show the error layout, and the
 * region call hides loading and toasts the message.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.VoucherAddressInfo;
import com.ralsatro.searchs.entity.coupon.VoucherBatchListData;
import com.ralsatro.searchs.entity.coupon.VoucherInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.IssueVouchersView;

/**
 * Presenter层---优惠券发放记录接口
 */

public class IssueVouchersPresenter extends BasePresenter<IssueVouchersView> {

    private int pageIndex = 1;

    /**
     * Stores the context and attaches the view that every callback reports to.
     */
    public IssueVouchersPresenter(Context context, IssueVouchersView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * A failure only hides loading, so the list already shown stays.
     */
    public void getListVoucherBatchs(int status,int kind,String description,String brandName) {
        // status, kind, description and brandName are passed as given. A non-error reply must
        // carry data, because its batch list is read without a null check.
        addSubscription(BuildApi.getAPIService().getListVoucherBatchs(HomeApp.memberId,status,kind,description,brandName), new ApiCallback<HttpResult<VoucherBatchListData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherBatchListData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()&&model!=null){
                    mvpView.getListVoucherBatchsSuccess(model.getData().getVoucherBatchList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getVoucherInfo(long batchId) {
        // Only the batch object inside the payload reaches the view, so a non-error reply must
        // carry data.
        addSubscription(BuildApi.getAPIService().getVoucherInfo(HomeApp.memberId,batchId), new ApiCallback<HttpResult<VoucherInfo>>() {
            @Override
            public void onSuccess(HttpResult<VoucherInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()&&model!=null){
                    mvpView.getVoucherInfoSuccess(model.getData().getVoucherBatch());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike the list call, a failure here replaces the screen with the error layout.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Creates an issuing order for a batch, using distributeVoucherParams,
     * distributeVoucherAddressParams and ownerName as given. On success the view is notified
     * first and the server message is then toasted. On an error reply only the message is toasted.
     */
    public void getAddIssuingVoucherOrders(long batchId,String distributeVoucherParams,String distributeVoucherAddressParams,String ownerName) {
        addSubscription(BuildApi.getAPIService().getAddIssuingVoucherOrders(HomeApp.memberId,batchId,distributeVoucherParams,distributeVoucherAddressParams,ownerName), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // Content is shown before the reply is checked, so it shows on error replies as
                // well.
                mvpView.showLayoutContent();
                if(!model.isError()){
                    mvpView.getAddIssuingVoucherOrdersSuccess();
                    showTopToast(model.getErrorMessage());
                }else{
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A request failure switches to the error layout for the code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getProvinceCityAreaData() {
        // This is the only request here that sends no member id.
        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(), new ApiCallback<HttpResult<AddressAllData>>() {
            @Override
            public void onSuccess(HttpResult<AddressAllData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // Unlike the other calls here, the payload is passed on even when null, and
                    // the content layout is left as it is.
                    mvpView.getAddressAllSuccess(model.getData());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // The callback's failure message is toasted, and the current screen stays as it
                // is.
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getObtainVoucherAddressJSON(String telephone) {
        // Looks up the address stored under the current member for a telephone number, and passes
        // the whole payload to the view.
        addSubscription(BuildApi.getAPIService().getObtainVoucherAddressJSON(HomeApp.memberId,telephone), new ApiCallback<HttpResult<VoucherAddressInfo>>() {
            @Override
            public void onSuccess(HttpResult<VoucherAddressInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()&&model!=null){
                    mvpView.getVoucherAddressSuccess(model.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure hides loading only, so the form stays as it was.
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
