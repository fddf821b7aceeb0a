/*
 * Loads two pieces of home data for the view: the forum's advert slot and the composite forum
 * list, with no category step and no shared list state. Each request is registered with
 * addSubscription. A success response first closes the content, loading and refresh state, then
 * passes on only the first advert group or the first forum. A failure shows the error layout with
 * its code.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.HomeData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertising;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertisingData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ZongHeView;

public class ZongHePresenter extends BasePresenter<ZongHeView> {


    public ZongHePresenter(Context context, ZongHeView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取论坛里面的广告位
     *
     */
    public void getAdvertisingDataReq(HomeForumItem forumItemData, final int index) {
        // Only the forum id and member id go into the request; index is not used.
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(forumItemData.getForumId(),
                HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!result.isError()) {
                    // An empty advertising group list sends nothing to the view, after the loading
                    // state has already been closed.
                    if (result.getData().getAdvertisingInForums().size()>0) {
                        mvpView.getAdvertisingDataSuccess(result.getData().getAdvertisingInForums().get(0).getAdvertisingItems());

                    }
                }

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                // Failures show only the error layout; hideLoad and stopRefresh are not called
                // here.
                mvpView.showLayoutError(code);
            }
        });
    }


    /**
     * 获取综合板块的数据
     *
     */
    public void getForumsSynthesizeDataReq() {
        // Uses the same fixed values of 1 around the member id as SynthesizePresenter.
        addSubscription(BuildApi.getAPIService().getHomeForumData(1,HomeApp.memberId,1),
                new ApiCallback<HttpResult<HomeData>>() {
                    @Override
                    public void onSuccess(HttpResult<HomeData> result) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        mvpView.stopRefresh();
                        if (!result.isError()) {
                            // The null check comes before size, so a missing forum list sends
                            // nothing instead of throwing.
                            if (result.getData().getForums()!=null
                                    &&result.getData().getForums().size()>0) {
                                mvpView.getSynthesizeDataSuccess(result.getData().getForums().get(0));
                            }


                        }


                    }


                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int code, String message) {

                        mvpView.showLayoutError(code);

                    }
                });
    }
}
