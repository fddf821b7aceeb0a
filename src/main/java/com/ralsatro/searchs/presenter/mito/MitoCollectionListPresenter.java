/*
 * Fetches pages of collected items for one label, ten per page, and keeps the page to request next
 * in pageIndex, which persists across calls. Types 2 and 4 restart at page 1, while types 1 and 3
 * continue from the current pageIndex. Inside the callback, each type has its own success and
 * failure handling, and only some types move pageIndex forward.
 */
package com.ralsatro.searchs.presenter.mito;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.mito.CollectionsPageInfo;
import com.ralsatro.searchs.entity.mito.MitoCollectionData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MitoCollectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * mito收藏列表
 */
public class MitoCollectionListPresenter extends BasePresenter<MitoCollectionView> {

    /**
     * A 1-based page number for the next request. It advances only after a non-empty page in types
     * 1 and 3, and becomes 2 after any successful type 2 reply. Example: a refresh requests page 1
     * and leaves 2; a type 3 load that returns items requests 2 and leaves 3; an empty type 3 page
     * keeps 3.
     */
    private int pageIndex = 1;

    public MitoCollectionListPresenter(Context context, MitoCollectionView view) {
        super();
        this.context = context;
        attachView(view);
    }


    /**
     * 获取mito收藏列表
     * @param type
     * @param labelId
     */
    public void getQueryMessageJson(final int type, long labelId) {
        // The reset happens before the request is built because pageIndex is read when
        // wapListCollectionsJSON is called, not when the reply arrives.
        if(type == 2 || type == 4){
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().wapListCollectionsJSON(labelId, pageIndex, 10), new ApiCallback<HttpResult<MitoCollectionData>>() {

            @Override
            public void onSuccess(HttpResult<MitoCollectionData> model) {
                List<CollectionsPageInfo> list = new ArrayList<CollectionsPageInfo>();
                // A reply without data shows its error message. It and a null page or page list
                // are treated as empty.
                if (model.getData() == null) {
                    showTopToast(model.getErrorMessage());
                } else if (model.getData().getCollectionsDataPage() != null
                        && model.getData().getCollectionsDataPage().getData() != null){
                    list.addAll(model.getData().getCollectionsDataPage().getData());
                }
                mvpView.showLayoutContent();
                switch (type){
                    case 1:
                        if (list.size()>0){
                            mvpView.getDataSuccess(type, list);
                            pageIndex ++;
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (list.size()>0){
                            mvpView.getDataSuccess(type, list);
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        // Set to 2 even when page 1 came back empty, so a following type 3 asks
                        // for page 2.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            pageIndex ++;
                        }else {
                            mvpView.loadNoMore();
                        }
                        break;
                    // Type 4 only resets the page and switches to the content layout; the fetched
                    // list is discarded.
                    case 4:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // In this presenter, hideLoad is called only on failure, never in onSuccess.
                mvpView.hideLoad();
                switch (type){
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                    case 4:
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }




}
