/*
 * Fetches category data for the current member and a category id, and flattens the second level of
 * tags into one list for the view. The response is the plain CategoryData rather than an
 * HttpResult wrapper, so a null body is the only failure detected in onSuccess. A null body is
 * reported as CODE_UNKNOWN.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.category.CategoryData;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.CategoryView;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryView> {
    public CategoryPresenter(Context ctx, CategoryView mvpView) {
        this.context = ctx;
        attachView(mvpView);
    }

    public void getCategoryDataReq(Integer categoryId) {
        // Unlike ClassifyPresenter, the success path here does not call hideLoad.
        addSubscription(BuildApi.getAPIService().getCategoryData(HomeApp.memberId, categoryId), new ApiCallback<CategoryData>() {
            @Override
            public void onSuccess(CategoryData model) {
                if (model != null) {
                    mvpView.showLayoutContent();
                    mvpView.getDataSuccess(parseCategoryData(model));
                } else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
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
     * Appends each top-level tag's children in order. For example, [X{t1, t2}, Y{t3}] gives [t1,
     * t2, t3]. Null data or null tags give an empty list, never null.
     */
    private static List<TitleCategory> parseCategoryData(CategoryData data) {
        List<TitleCategory> s = new ArrayList<>();
        if (data != null) {
            if (data.getCategoryTags() != null) {
                for (int i = 0; i < data.getCategoryTags().size(); i++) {
                    List<TitleCategory> categories = new ArrayList<>();
                    categories.addAll(data.getCategoryTags().get(i).getCategoryTags());
                    s.addAll(categories);
                }
            }
        }
        return s;
    }
}
