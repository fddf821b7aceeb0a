/*
 * Fetches the category tag tree for one channel and picks that channel's second-level tags. It
 * flattens their children into one list, finds the channel title, and hands both lists and the
 * title to a JuJiaView. objectList is appended to and never cleared, so repeated requests pass the
 * view every category loaded so far beside the newly loaded ones.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.entity.homeforum.ForumCategoryData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.JuJiaView;

import java.util.ArrayList;
import java.util.List;

public class JuJiaPresenter extends BasePresenter<JuJiaView> {

    private List<ForumCategory> objectList;

    public JuJiaPresenter(Context context, JuJiaView mvpView) {
        this.context = context;
        attachView(mvpView);
        objectList = new ArrayList<>();
    }

    /**
     * 获取新频道数据
     */
    public void getCategoryTagDataReq(final long categoryTagId) {
        addSubscription(BuildApi.getAPIService().getHomeCategoryData(categoryTagId, 1, HomeApp.memberId), new ApiCallback<HttpResult<ForumCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<ForumCategoryData> model) {
                mvpView.showLayoutContent();
                // An error answer still switches to the content layout but makes no view callback.
                if (!model.isError()) {
                    List<ForumCategory> source = parseCurrentCategory(model.getData().getCategoryTags(), categoryTagId);
                    List<ForumCategory> forumCategoryList = parseThirdCategory(source);
                    String title = parseTitleName(model.getData().getCategoryTags(), categoryTagId);
                    objectList.addAll(forumCategoryList);
                    // The running total comes first and this response's items second.
                    mvpView.getCategorySuccess(objectList, forumCategoryList, title);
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
     * 解析第二级目录列表
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> source, long categoryTagId) {
        // Returns the children of the last top-level tag whose id matches, or an empty list when
        // none matches.
        List<ForumCategory> sourceList = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getCategoryTagId() == categoryTagId) {
                sourceList = source.get(i).getCategoryTags();
            }
        }
        return sourceList;
    }

    /**
     * 解析最后一级目录
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> source) {
        // Flattens one level: for second-level tags B with children [x, y] and C with [z], it
        // returns [x, y, z].
        List<ForumCategory> sourceList = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            for (int j = 0; j < source.get(i).getCategoryTags().size(); j++) {
                sourceList.add(source.get(i).getCategoryTags().get(j));
            }
        }

        return sourceList;
    }

    /**
     * 解析频道标题
     */
    private String parseTitleName(List<ForumCategory> source, long categoryTagId) {
        // Uses the same match rule as parseCurrentCategory; no match leaves an empty title.
        String title = "";
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getCategoryTagId() == categoryTagId) {
                title = source.get(i).getCategoryTagName();
            }
        }
        return title;
    }

}
