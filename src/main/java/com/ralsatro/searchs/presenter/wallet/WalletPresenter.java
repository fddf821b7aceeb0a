/*
 * Loads the member's wallet balance and transaction history for WalletView. Both requests sign
 * with the AppUtil token and sign and send the static HomeApp.memberId, and the history request
 * also sends the caller's decide value. Replies hide the loader and show content before the error
 * flag is checked. Server errors are shown through showTopToast with the server's message.
 */
package com.ralsatro.searchs.presenter.wallet;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.entity.wallet.WalletHistoryListBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.WalletView;

public class WalletPresenter extends BasePresenter<WalletView> {

    public WalletPresenter(WalletView view,Context context) {
        this.context = context;
        attachView(view);
    }
   //获取余额
    public void getWalletBalanceData(){
        addSubscription(BuildApi.getAPIService().
                getWalletBalanceData(AppUtil.getToken(), AppUtil.getSign(),HomeApp.memberId), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        // The balance is forwarded in its string form. A non-error reply with null
                        // data leaves the view with only the loader hidden and content shown.
                        mvpView.getWalletBalanceSucceed(model.getData().getBalanceString());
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
     * 获取钱包历史记录
     */
    public void getWalletHistoryListData(long decide){
        // decide is passed through unchanged. Callers send 1 for the recent records and 2 for the
        // earlier ones.
        addSubscription(BuildApi.
                getAPIService().getWalletHistoryListData(AppUtil.getToken(),
                AppUtil.getSign(),HomeApp.memberId,decide), new ApiCallback<HttpResult<WalletHistoryListBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletHistoryListBean>model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()){
                  if (model.getData()!=null){
                      // Only the list inside WalletHistoryListBean reaches the view. If data is
                      // null, no history call is made, so the view keeps whatever it showed
                      // before.
                      mvpView.getWalletHistotySucceed(model.getData().getWalletHistoryList());
                  }
                }else{
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network failures from either request show the error layout with the failure
                // code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
