/*
 * Requests the promotion products running for the member given by HomeApp.memberId and hands the
 * products map to the campaign view. An error flagged in the body becomes a top toast. A transport
 * failure shows the error layout with its code.
 */
package com.ralsatro.searchs.presenter.advertise;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.advertise.CampaignData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.CampaignPageView;

public class CampaignPagePresenter extends BasePresenter<CampaignPageView> {

    public CampaignPagePresenter(Context context, CampaignPageView campaignPageView) {
        this.context = context;
        attachView(campaignPageView);
    }

    /**
     * 查询正在举行的活动商品
     */
    public void getSearchPromotionProductsJSON() {
        addSubscription(BuildApi.getAPIService().getSearchPromotionProductsJSON(HomeApp.memberId), new ApiCallback<HttpResult<CampaignData>>() {
            @Override
            public void onSuccess(HttpResult<CampaignData> model) {
                // Loading is hidden and content shown before the error flag is checked, so an
                // error response still leaves the content layout visible. A non-error body with
                // null data forwards nothing to the view.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getSearchPromotionProductsJSON(model.getData().getProductsMap());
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
}
