/*
 * Loads one space's details by id and shows them in a SpaceDetailsView. The data is handed on only
 * when the response has no error and its map list is present. A server error or a missing map list
 * leaves only the content layout shown, with no toast. The private helpers work on a ForumCategory
 * tree: they find a category by tag id, flatten the second level into one list, and look up a
 * category's name.
 */
package com.ralsatro.searchs.presenter.center;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.center.SpaceDetailsData;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.SpaceDetailsView;

import java.util.ArrayList;
import java.util.List;

public class CaseSpacePresenter extends BasePresenter<SpaceDetailsView> {

    /**
     * The list is created empty in the constructor and is not read or written by any shown method.
     */
    private List<ForumCategory> objectList;

    public CaseSpacePresenter(Context context, SpaceDetailsView mvpView) {
        this.context = context;
        attachView(mvpView);
        objectList = new ArrayList<>();
    }

    //空间详情
    public void showSpaceDetailsJSON(long id) {

        addSubscription(BuildApi.getAPIService().showSpaceDetailsJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                id), new ApiCallback<HttpResult<SpaceDetailsData>>() {
            @Override
            public void onSuccess(HttpResult<SpaceDetailsData> model) {
                mvpView.showLayoutContent();

                if (!model.isError()) {

                    // An error result is dropped silently here. Unlike the other detail
                    // presenters, it shows no toast and no error layout.
                    if (model.getData().getMapLists() != null)
                        mvpView.getDataSucceed(model.getData());

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Scans every entry with no early exit, so if several entries share the tag id, the sub-tag
     * list of the last one wins. With no match it returns a fresh empty list.
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> object, long mapImageTagTags) {
        List<ForumCategory> objectSubList = new ArrayList<>();
        for (int i = 0; i < object.size(); i++) {
            if (object.get(i).getCategoryTagId() == mapImageTagTags) {
                objectSubList = object.get(i).getCategoryTags();
            }
        }
        return objectSubList;
    }

    //3级分类
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> object) {
        // Concatenates each category's sub-tags in order. For example, two categories with 2 and 3
        // sub-tags yield 5 entries, first-category ones first. getCategoryTags must not be null
        // for any entry.
        List<ForumCategory> objectThirdList = new ArrayList<>();

        for (int i = 0; i < object.size(); i++) {
            for (int j = 0; j < object.get(i).getCategoryTags().size(); j++) {
                objectThirdList.add(object.get(i).getCategoryTags().get(j));
            }
        }
        return objectThirdList;
    }

    //获取分类名称
    private String parseTitleName(List<ForumCategory> object, long mapImageTags) {
        // As with the category lookup, the last entry with a matching id decides the name. If
        // nothing matches, the initial value is returned.
        String name = "";
        for (int i = 0; i < object.size(); i++) {
            if (object.get(i).getCategoryTagId() == mapImageTags) {
                name = object.get(i).getCategoryTagName();
            }
        }
        return name;
    }
}
