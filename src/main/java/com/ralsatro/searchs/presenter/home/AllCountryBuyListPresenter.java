/*
 * Loads the category tags for one category and hands them to the attached view. A single call
 * sends the token, sign and category id, and the subscription's callback drives the view. On
 * success it shows the content and stops the loading and refresh indicators, then passes the tags
 * on only when the result is not an error and carries data.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.CategoryTagInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.AllCountryBuyView;

/**
 * 全国购页面
 */

public class AllCountryBuyListPresenter extends BasePresenter<AllCountryBuyView> {
    private int pageIndex = 1;

    /**
     * The view must be attached here so that mvpView is set before any callback uses it.
     */
    public AllCountryBuyListPresenter(Context context, AllCountryBuyView view) {
        this.context = context;
        attachView(view);
    }


    /**
     * 全国购分类标签
     */
    public void localLivingServiceListHeader(final long categoryId) {
        // The request and its callback are registered together through addSubscription.
        addSubscription(BuildApi.getAPIService().localLivingServiceListHeader(AppUtil.getToken(), AppUtil.getSign(), categoryId), new ApiCallback<HttpResult<CategoryTagInfo>>() {
            @Override
            public void onSuccess(HttpResult<CategoryTagInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                // An error result or a missing data body still leaves the content layout shown,
                // but no tags reach the view.
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getLocalLivingServiceListHeaderSucceed(model.getData().getCategoryTags());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure shows the error layout and stops the loading and refresh indicators.
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
                mvpView.stopRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
