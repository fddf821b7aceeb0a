/*
 * Fetches products similar to a given purchase order and passes them to the PayEntryView. The
 * request carries the order id and HomeApp.memberId. On success only the similar-product list from
 * the response data reaches the view. Server errors and transport failures both hide the loader
 * and show a top toast.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.collection.CollectionSimilarData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.PayEntryView;

public class PayEntryPresenter extends BasePresenter<PayEntryView> {

    public PayEntryPresenter(Context mContext, PayEntryView view) {
        this.context = mContext;
        attachView(view);
    }

    //通过商品获取相似的商品
    public void getSimilarProductReq(long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().getSimlarTask(purchaseOrderId, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionSimilarData>>() {
                    @Override
                    public void onSuccess(HttpResult<CollectionSimilarData> model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            // Only getSimilarProducts from the response data is passed on; the
                            // rest of the payload is not used here.
                            mvpView.getSimlarSuccess(model.getData().getSimilarProducts());
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    // onFinish is empty, so all loader handling happens in onSuccess and
                    // onFailure.
                    @Override
                    public void onFinish() {

                    }
                });
    }

}
