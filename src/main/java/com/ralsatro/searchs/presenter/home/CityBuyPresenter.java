/*
 * Loads the local-life screen, both the category tabs for an id and a paged list of companies
 * under it. Both requests send the token and sign from AppUtil. The list request shares pageIndex
 * across calls: a first load or refresh resets it to 1 before sending, and each successful
 * response advances it, so load-more continues from the last page received. Callbacks report
 * results and failures to the view according to the request type.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.CategoryTagInfo;
import com.ralsatro.searchs.entity.newHome2.CompanyData;
import com.ralsatro.searchs.entity.newHome2.CompanyInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.newHome.CityBuyView;

import java.util.ArrayList;
import java.util.List;

public class CityBuyPresenter extends BasePresenter<CityBuyView> {

    /**
     * Holds the next 1-based page to request. It is changed only by the reset before a first load
     * or refresh and in the success callback.
     */
    private int pageIndex = 1;

    public CityBuyPresenter(Context context, CityBuyView cityBuyView) {
        this.context = context;
        attachView(cityBuyView);
    }

    /**
     * 获取本地生活选项卡数据
     */
    public void localLivingServiceListHeader(long id) {
        // When the result is an error or the data is null, the indicators stop and the tabs are
        // not passed to the view.
        addSubscription(BuildApi.getAPIService().localLivingServiceListHeader(AppUtil.getToken(), AppUtil.getSign(), id), new ApiCallback<HttpResult<CategoryTagInfo>>() {
            @Override
            public void onSuccess(HttpResult<CategoryTagInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getLocalLivingServiceListHeaderSucceed(model.getData().getCategoryTags());
                    }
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
     * 获取本地生活内容列表
     *
     * @param type 1:第一次加载 2:刷新 3加载更多
     */
    public void localLivingServiceListContent(final int type, long id) {
        // The reset happens before the request so that the page sent is 1. Load-more sends the
        // current value unchanged.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }
        // Pages hold 10 entries.
        addSubscription(BuildApi.getAPIService().localLivingServiceListContent(AppUtil.getToken(), AppUtil.getSign(), id, pageIndex, 10), new ApiCallback<HttpResult<CompanyData>>() {
            @Override
            public void onSuccess(HttpResult<CompanyData> model) {
                // An error result, null data or null company list still reach the view, as an
                // empty list, and the page counter still advances below.
                List<CompanyInfo> list = new ArrayList<>();
                if (!model.isError() && model.getData() != null && model.getData().getCompanyInfos() != null) {
                    if (model.getData().getCompanyInfos().size() > 0) {
                        list.addAll(model.getData().getCompanyInfos());
                    }
                }
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Trace: a first load sends page 1 and sets pageIndex to 2, then load-more sends 2
                // and sets 3. A type outside 1 to 3 neither resets the page nor reaches the view.
                switch (type) {
                    case 1:
                        mvpView.getListProductsByLayoutTagId(type, list);
                        pageIndex++;
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        mvpView.getListProductsByLayoutTagId(type, list);
                        // Setting pageIndex to 2 directly matches what the increment would give
                        // after the reset to 1.
                        pageIndex = 2;
                        break;
                    case 3:
                        mvpView.getListProductsByLayoutTagId(type, list);
                        pageIndex++;
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Only a first load shows the full error layout. The counter is unchanged, so a
                // retried load-more asks for the same page.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
