/*
 * Supplies the search screen with its data: the member's history and hot keywords, deletion of a
 * history entry, and two kinds of keyword suggestions. Each request goes through addSubscription
 * and reports to the SearchHistoryView. History loading restores the content layout and hides the
 * loader even on failure, and turns missing lists into empty ones. Delete and suggestion requests
 * ignore failures without any message. The newer suggestion call merges two lists from its
 * response into the presenter's wkList before handing it to the view.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;
import android.util.Log;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.good.LinkKeyWordsBean;
import com.ralsatro.searchs.entity.good.SearchData;
import com.ralsatro.searchs.entity.good.SearchHistory;
import com.ralsatro.searchs.entity.good.WapListKWBean;
import com.ralsatro.searchs.entity.good.WapListKeyWordBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.SearchHistoryView;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchHistoryView> {

    public SearchPresenter(Context mContext, SearchHistoryView view) {
        this.context = mContext;
        attachView(view);
    }

    //获取搜索历史数据
    public void getSearchHistoryReq() {
        addSubscription(BuildApi.getAPIService().getSearchHistoryData(HomeApp.memberId),
                new ApiCallback<HttpResult<SearchData>>() {
                    @Override
                    public void onSuccess(HttpResult<SearchData> model) {
                        // These two calls run before the error check, so the content layout is
                        // restored and the loader hidden whether or not the server reported an
                        // error.
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            // Fresh lists are built so the view never receives null: null data or
                            // a null keyword list becomes an empty list. For example, history [x]
                            // with null hot keywords gives ([x], []). A server error skips
                            // getDataSuccess entirely.
                            List<SearchHistory> historyData = new ArrayList<>();
                            List<String> strings = new ArrayList<>();
                            if (model.getData() != null) {
                                if (model.getData().getHistoryKeywords() != null)
                                    historyData.addAll(model.getData().getHistoryKeywords());
                                if (model.getData().getHotKeywords() != null)
                                    strings.addAll(model.getData().getHotKeywords());
                            }
                            mvpView.getDataSuccess(historyData, strings);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //删除搜索历史记录
    public void deleteSearchHistoryReq(Long hisId) {
        addSubscription(BuildApi.getAPIService().deleteSearchHistory(hisId, HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        // Only a clean response notifies the view; server errors and transport
                        // failures leave it unchanged with no message.
                        if (!model.isError()) {
                            mvpView.deleteDataSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //获取LinkKeyWord关联关键字的数据
    public void getLinkKeyWordsReq(final String keyword, int categoryId) {
        // Sends the keyword and category with the fixed arguments 1 and "homepinNum"; the view
        // receives the response's ks and k fields unchanged.
        addSubscription(BuildApi.getAPIService().getLinkKeyWordsList(keyword, categoryId, 1, "homepinNum"),
                new ApiCallback<LinkKeyWordsBean>() {
                    @Override
                    public void onSuccess(LinkKeyWordsBean model) {
                        if (!model.isError()) {
                            mvpView.getLinkKeyWordsSuccess(model.getKs(), model.getK());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //新的搜索搜索关联关键字接口
    public void getWapListKWReq(final String keyword, final int categoryId, final String city) {
        // Follows the same pattern as getLinkKeyWordsReq but passes "num", the city and the member
        // id; keyword is final because the callback returns it to the view along with the results.
        addSubscription(BuildApi.getAPIService().getWapListKWList(keyword, categoryId, 1, "num", city, HomeApp.memberId),
                new ApiCallback<HttpResult<WapListKeyWordBean>>() {
                    @Override
                    public void onSuccess(HttpResult<WapListKeyWordBean> model) {
                        // The call checks both isError and null data before merging; getKs or
                        // getKd returning null is handled inside getKWListData.
                        if (!model.isError() && model.getData() != null) {
                            List<WapListKWBean> data = getKWListData(model.getData().getKs(), model.getData().getKd());
                            mvpView.getWapListKWSuccess(data, keyword);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * A single list, cleared and refilled on every merge, so the view is handed the same object
     * each time and its contents change on the next successful response.
     */
    List<WapListKWBean> wkList = new ArrayList<>();

    /**
     * Merges kd entries first, then ks entries. For example, kd [a, b] and ks [c] give [a, b, c].
     * A null list is treated as empty.
     */
    private List<WapListKWBean> getKWListData(List<WapListKWBean> ksList, List<WapListKWBean> kdList) {
        wkList.clear();
        if (kdList != null && kdList.size() > 0) {
            for (int i = 0; i < kdList.size(); i++) {
                wkList.add(kdList.get(i));
            }
        }
        if (ksList != null && ksList.size() > 0) {
            for (int i = 0; i < ksList.size(); i++) {
                wkList.add(ksList.get(i));
            }
        }
        // Logs the merged size under the tag "city".
        Log.d("city", "--wkList-->" + wkList.size());
        return wkList;

    }
}
