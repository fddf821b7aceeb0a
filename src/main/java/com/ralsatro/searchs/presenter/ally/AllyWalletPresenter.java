/*
 * Loads the user's own wallet data for the ally wallet screen: one request fetches the balance for
 * a given balance type and the other fetches the history. Both send the current token and sign and
 * follow one pattern. On success they hide loading, show content and pass non-null data to the
 * view, or toast the server message when the body is flagged as an error. On failure they show the
 * error layout with the code.
 */
package com.ralsatro.searchs.presenter.ally;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.entity.wallet.WalletHistoryListBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.AllyWalletView;

public class AllyWalletPresenter extends BasePresenter<AllyWalletView> {

    public AllyWalletPresenter(AllyWalletView View, Context context) {
        this.context = context;
        attachView(View);
    }

    /**
     * 获取自己的钱包的数据
     */
    public void walletbalanceForMainJSON(Integer balancetype) {
        // balancetype goes to the API unchanged, and the view receives the whole balance bean.
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), balancetype), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getWalletBalanceSucceed(model.getData());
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
     * Loads the wallet history. decide is a long here, while the balance call takes an Integer.
     */
    public void walletHistoryListForMainJSON(long decide) {
        addSubscription(BuildApi.getAPIService().walletHistoryListForMainJSON(AppUtil.getToken(), AppUtil.getSign(), decide), new ApiCallback<HttpResult<WalletHistoryListBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletHistoryListBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        // Only the history list is forwarded, not the surrounding bean, so a null
                        // list inside a non-null bean still reaches the view.
                        mvpView.getWalletHistotySucceed(model.getData().getWalletHistoryList());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure only switches to the error layout with the code; loading is not hidden
                // on this path.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
