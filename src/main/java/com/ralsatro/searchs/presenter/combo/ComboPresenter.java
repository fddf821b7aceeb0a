/*
 * Loads the combo list for the list screen and routes the result by the caller's load type: first
 * load, pull-to-refresh or load-more. The request takes no paging arguments. pageIndex is tracked
 * only here: types 2 and 4 reset it, and a successful first load or load-more moves it forward.
 */
package com.ralsatro.searchs.presenter.combo;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.combo.ComboData;
import com.ralsatro.searchs.entity.combo.ComboListInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ComboView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter层 ---套餐
 */
public class ComboPresenter extends BasePresenter<ComboView> {

    private List<Object> objectList;
    /**
     * Starts at 1. Example: a first load moves it to 2, and a refresh resets it to 1 and then sets
     * it to 2 on success.
     */
    private int pageIndex = 1;

    public ComboPresenter(Context context, ComboView hipsterMvpView) {
        this.context = context;
        attachView(hipsterMvpView);

        objectList = new ArrayList<>();
    }


    /**
     * 获取列表
     *
     * @param type 1 第一次加载，2 刷新，3 加载更多
     */
    public void getPlatterListJSON(final int type) {
        // Type 4 resets the page as well, but neither switch below has a case for it. Its success
        // therefore only shows content and hides loading, and its failure only hides loading.
        if (type == 2 || type == 4) pageIndex = 1;
        addSubscription(BuildApi.getAPIService().getPlatterListJSON(), new ApiCallback<HttpResult<ComboData>>() {
            @Override
            public void onSuccess(HttpResult<ComboData> model) {
                List<ComboListInfo> comboListInfo = new ArrayList<>();

                // A missing payload or an empty package list still reaches the view, as an empty
                // list.
                if (model.getData() != null && model.getData().getPackagesList() != null && model.getData().getPackagesList().size() > 0)
                    comboListInfo.addAll(model.getData().getPackagesList());

                mvpView.showLayoutContent();
                mvpView.hideLoad();

                switch (type) {
                    case 1:
                        mvpView.getComboListSucceed( type, comboListInfo);
                        pageIndex++;
                        break;
                    case 2:
                        // The refresh indicator is stopped on both success and failure.
                        mvpView.stopRefresh();
                        mvpView.getComboListSucceed( type, comboListInfo);
                        pageIndex = 2;
                        break;
                    case 3:
                        mvpView.getComboListSucceed( type, comboListInfo);
                        pageIndex++;
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Only a failed first load replaces the screen with the error layout. A failed
                // refresh or load-more leaves the current list on screen.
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
