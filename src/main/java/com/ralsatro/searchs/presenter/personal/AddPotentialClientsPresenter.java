/*
 * Submits a new prospective-client record entered by a salesperson, sending the form fields
 * together with the token, sign and HomeApp.memberId. The view learns of success through
 * addDataSuccess. Errors reported by the server are toasted, and transport failures switch to the
 * error layout.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.AddPotentialClientsView;

public class AddPotentialClientsPresenter extends BasePresenter<AddPotentialClientsView> {
    public AddPotentialClientsPresenter(AddPotentialClientsView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /*--
   *
   * 业务员增加潜客
   *
   *
   */
    public void addSearchsDemandData(String nickName, String telephone, int houseType, Integer stage, long deliveryTimestamp, String communityName,
                                        String likeProducts, String likeMore, String likeBrands, String budget, long goodsArriveTimestamp, int customerType, String decorationCompany, String wechat, int customerLevel) {
        // Arguments are positional, so their order must match addShopDemandData.
        addSubscription(BuildApi.getAPIService().addShopDemandData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, nickName, telephone, houseType, stage,
                deliveryTimestamp, communityName, likeProducts, likeMore, likeBrands, budget, goodsArriveTimestamp, customerType, decorationCompany, wechat, customerLevel), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                // Loading is hidden before the result is checked, so the indicator clears whatever
                // the outcome.
                mvpView.hideLoad();
                // The server's message is toasted in both branches, but only a non-error reply
                // calls addDataSuccess, so what happens after a save is left to the view.
                if (!model.isError()) {
                    showShortToast(model.getErrorMessage());
                    mvpView.addDataSuccess();
                } else {
                    showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures show the error layout for code rather than a toast, unlike
                // server-side errors above.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
