/*
 * Fetches the same category data as CategoryPresenter but keeps its nesting and returns the
 * response object itself. Before the data is handed to the view, each third-level list is padded
 * in place. A null body is reported as CODE_UNKNOWN.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.category.Category;
import com.ralsatro.searchs.entity.category.CategoryData;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ClassifyView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPresenter extends BasePresenter<ClassifyView> {

    public ClassifyPresenter(Context ctx, ClassifyView mvpView) {
        this.context = ctx;
        attachView(mvpView);
    }

    public void getCategoryDataReq(Integer categoryId) {
        // The loading indicator is hidden only when a non-null body arrives. Failures only switch
        // to the error layout.
        addSubscription(BuildApi.getAPIService().getCategoryData(HomeApp.memberId, categoryId), new ApiCallback<CategoryData>() {
            @Override
            public void onSuccess(CategoryData model) {
                if (model != null) {
                    mvpView.hideLoad();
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

    // pads each row of sub-categories with empty entries up to a multiple of three
    private static CategoryData parseCategoryData(CategoryData categories) {
        // The response is changed in place and returned. Null data or null tags make this return
        // null, which then reaches getDataSuccess. Example sizes: 4 gets two more entries (6), 5
        // gets one (6), 0 or 6 get none.
        if (categories != null) {
            if (categories.getCategoryTags() != null) {
                for (int i = 0; i < categories.getCategoryTags().size(); i++) {
                    // Only the second-level list is copied. The third-level lists taken from its
                    // elements are the ones inside the response, so the additions below change the
                    // response.
                    List<TitleCategory> categoryList = new ArrayList<>();
                    categoryList.addAll(categories.getCategoryTags().get(i).getCategoryTags());
                    for (int j = 0; j < categoryList.size(); j++) {
                        List<Category> list = categoryList.get(j).getCategoryTags();
                        if (list.size() % 3 == 1) {
                            // Placeholder entries are built with a zero id and empty strings.
                            list.add(new Category(0, "", ""));
                            list.add(new Category(0, "", ""));
                        } else if (list.size() % 3 == 2) {
                            list.add(new Category(0, "", ""));
                        }
                    }
                }
            } else {
                categories = null;
            }
        } else {
            categories = null;
        }
        return categories;
    }
}
