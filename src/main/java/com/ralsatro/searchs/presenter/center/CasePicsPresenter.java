/*
 * Loads the carousel pictures for one design and shows them in a CasePicsView, using the same
 * type-driven first load, refresh and load-more callbacks as the other list presenters. The
 * request sends only the design id. The pageIndex field is reset for types 2 and 4, advanced on
 * non-empty type 1 and 3 results, and set to 2 after a type 2 refresh.
 */
package com.ralsatro.searchs.presenter.center;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.center.CasePicListData;
import com.ralsatro.searchs.entity.center.PicsData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CasePicsView;

import java.util.ArrayList;
import java.util.List;

public class CasePicsPresenter extends BasePresenter<CasePicsView> {

    /**
     * This page counter is shared by every call on this presenter instance and starts at 1.
     */
    private int pageIndex = 1;

    public CasePicsPresenter(Context context, CasePicsView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getSchemePictureForSearchsJSON(final int type, long modelHomeApartmentDesignId) {

        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // Only the token, sign and design id are sent, so each call returns the same picture set
        // whatever the stored page is.
        addSubscription(BuildApi.getAPIService().getSchemePictureForSearchsJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                modelHomeApartmentDesignId), new ApiCallback<HttpResult<CasePicListData>>() {
            @Override
            public void onSuccess(HttpResult<CasePicListData> model) {
                List<PicsData> list = new ArrayList<>();
                // A null picture list becomes an empty list, which leads to the empty layout for
                // types 1 and 2 and to loadNoMore for type 3.
                if (model.getData().getCarouselPics() != null) {
                    list.addAll(model.getData().getCarouselPics());
                }

                // The success path shows content but never calls hideLoad, unlike the failure path
                // below.
                mvpView.showLayoutContent();

                // Example: after a type 1 success with pictures the page is 2. A type 3 success
                // with pictures then makes it 3, and a type 2 refresh sets it back to 2.
                switch (type) {
                    case 1:
                        if (list.size() > 0) {
                            mvpView.getDataSucceed(type, list);
                            pageIndex++;
                        } else {
                            //无数据
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();

                        if (list.size() > 0) {
                            mvpView.getDataSucceed(type, list);
                        } else {
                            //无数据
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getDataSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Type 4 matches no case here, so after hideLoad it gets no further view call on
                // failure.
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errorCode);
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
