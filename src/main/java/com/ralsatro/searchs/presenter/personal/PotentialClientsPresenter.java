/*
 * Pages through the member's demand list, filtered by customerType, for a PotentialClientsView.
 * pageIndex persists between calls: a refresh resets it to 1 before the request, and the success
 * callback advances it after each non-empty first or load-more page. The type passed in decides
 * whether each response counts as a first load, a refresh or a load more, and so which view
 * methods are called.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.PotentialClientsData;
import com.ralsatro.searchs.entity.personal.PotentialClientsInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.PotentialClientsView;

import java.util.ArrayList;
import java.util.List;

public class PotentialClientsPresenter extends BasePresenter<PotentialClientsView>{

    /**
     * Next page to request. Only a refresh resets it before the request, so a type 1 call after
     * earlier paging asks for the current page, not page 1.
     */
    private int pageIndex = 1;

    public PotentialClientsPresenter(Context context, PotentialClientsView potentialClientsView) {
        this.context = context;
        attachView(potentialClientsView);
    }

    /***
     * 获取询价单列表
     * @param type 1 首次加载, 2 刷新, 3 加载更多
     */
    public void getListSearchsDemandsData(final int type,int customerType) {
        if (type == 2) {
            pageIndex = 1;
        }
        // The page size is fixed at 10, and the member id comes from HomeApp.
        addSubscription(BuildApi.getAPIService().getListSearchsDemandsData(
                AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, customerType,
                pageIndex, 10), new ApiCallback<HttpResult<PotentialClientsData>>() {
            @Override
            public void onSuccess(HttpResult<PotentialClientsData> model) {
                List<PotentialClientsInfo> demands = new ArrayList<>();
                // Content is shown and loading hidden for every response, including a null one.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Each level of the response is checked, so a missing data object or demand list
                // counts as an empty page.
                if (model != null && model.getData() != null && model.getData().getDemands() != null) {
                    demands.addAll(model.getData().getDemands());
                }
                // A null response stops here after the layout updates, without stopRefresh or the
                // empty layout.
                if (model != null) {
                    switch (type) {
                        case 1:
                            if (demands.size() > 0) {
                                mvpView.getDataSuccess(type, demands);
                                pageIndex++;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (demands.size() > 0) {
                                mvpView.getDataSuccess(type, demands);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            // Page 1 was just fetched, so the next load more asks for page 2.
                            pageIndex = 2;
                            break;
                        case 3:
                            if (demands.size() > 0) {
                                mvpView.getDataSuccess(type, demands);
                                pageIndex++;
                            } else {
                                // An empty load-more page ends the list; pageIndex is not
                                // advanced.
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        // Only a refresh failure adds an error toast on top of the view update.
                        showErrorToast();
                        break;
                    case 3:
                        // A load-more failure leaves pageIndex unchanged, so a retry asks for the
                        // same page.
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
