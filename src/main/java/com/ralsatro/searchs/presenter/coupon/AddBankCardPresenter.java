/*
 * Sends the user's withdrawal bank details together with the app token and signature. The view is
 * told only when the reply is not an error, and in both cases the server's message is shown as a
 * toast.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AddBankCardView;

/**
 * Presenter层 ---用户修改绑定提现银行卡
 */
public class AddBankCardPresenter extends BasePresenter<AddBankCardView> {

    /**
     * Stores the context and attaches the view that the callbacks report to.
     */
    public AddBankCardPresenter(AddBankCardView homeView, Context context) {
        this.context = context;
        attachView(homeView);
    }

    /**
     * 用户修改绑定提现银行卡
     */
    public void modifyBankMessageJSONData(String bankAccountName,String bankAddress,String bankAccount) {
        // Sends the holder name, bank address and account number. The reply carries no data, so the
        // raw HttpResult type is used.
        addSubscription(BuildApi.getAPIService().modifyBankMessageJSONData(AppUtil.getToken(), AppUtil.getSign(), bankAccountName,bankAddress,bankAccount), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // On success the view is notified first and the message is toasted after it. An
                // error reply toasts the same message field without notifying the view.
                if (!model.isError()) {
                        mvpView.getDataSuccessed();
                        MyToast.showShortToast(model.getErrorMessage());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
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
