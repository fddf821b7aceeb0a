/*
 * Loads a member's message lists and current chat list for a NewsListView, one network request per
 * public method. Each method passes its request and an anonymous ApiCallback to addSubscription,
 * and that callback reports the outcome on mvpView once the response arrives. The paged method
 * keeps pageIndex between calls so that a later load-more request asks for the next page. Types 1
 * and 2 reset it before the request goes out. A view must be attached at construction because
 * every callback uses mvpView.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.CurrentChatData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.NewsListData;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.NewsListView;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsListView> {

    /**
     * Page sent with the next message request, starting at 1. First loads and refreshes reset it,
     * and non-empty pages advance it.
     */
    private int pageIndex = 1;
    /**
     * Page number sent with every chat-list request; nothing in this class changes it from 1.
     */
    private int page = 1;

    /**
     * Stores the context on the base-class field and attaches the view so that the callbacks can
     * reach mvpView.
     */
    public NewsListPresenter(Context context, NewsListView newsListView) {
        this.context = context;
        attachView(newsListView);
    }

    /***
     * 查询分组消息列表
     * @param type 1 首次加载, 2 刷新
     */
    public void getQueryGroupMessageData(final int type) {
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        // Requests 10 records per page for the current member, authenticated by the token and sign
        // from AppUtil.
        addSubscription(BuildApi.getAPIService().getQueryGroupMessageJson(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId,
                pageIndex, 10), new ApiCallback<HttpResult<NewsListData>>() {

            @Override
            public void onSuccess(HttpResult<NewsListData> model) {
                // The content layout is shown before the error check, so an error response
                // switches from content to the error layout.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // When the inner list is null, nothing reaches the view beyond the content
                    // layout.
                    if (model.getData().getData() != null) {
                        mvpView.getDataSuccess(model.getData().getData());
                    }
                } else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /***
     * 分页查询消息
     * @param type 1 首次加载, 2 刷新, 3 加载更多
     */
    public void getQueryMessageJson(final int type, int messageCategory) {
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        // After the page size 10, the fixed value 3 and the caller's messageCategory go as the
        // next two request parameters.
        addSubscription(BuildApi.getAPIService().getQueryMessageJson(AppUtil.getToken(), AppUtil.getSign(),
                HomeApp.memberId, pageIndex, 10, 3, messageCategory), new ApiCallback<HttpResult<NewsListData>>() {
            @Override
            public void onSuccess(HttpResult<NewsListData> model) {
                // Collected into a fresh list so that a missing data object or list is treated the
                // same as an empty page.
                List<NewsListInfo> newsList = new ArrayList<>();
                if (model.getData() != null && model.getData().getData() != null) {
                    newsList.addAll(model.getData().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (newsList.size() > 0) {
                            mvpView.getMessageDataSuccess(type, newsList);
                            // After the first page, pageIndex goes from 1 to 2, so the next type 3
                            // call fetches page 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (newsList.size() > 0) {
                            mvpView.getMessageDataSuccess(type, newsList);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // The refresh fetched page 1, so the next load more asks for page 2, even
                        // when the refresh came back empty.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (newsList.size() > 0) {
                            mvpView.getMessageDataSuccess(type, newsList);
                            pageIndex++;
                        } else {
                            // An empty page on load more means the list has ended. pageIndex stays
                            // put, so another load more asks for the same page.
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Each type clears its own loading state. A first load shows the error layout, a
                // refresh only stops refreshing, and a load more is marked as failed.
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

    public void getCurrentChatListJSON(Long memberId, String sign,String token,String keyword){
        // The caller supplies memberId, sign and token here instead of these being read from
        // HomeApp and AppUtil.
        addSubscription(BuildApi.getChatAPIService().getCurrentChatListJSON(memberId, keyword, page, sign, token),new ApiCallback<HttpResult<CurrentChatData>>() {
            @Override
            public void onSuccess(HttpResult<CurrentChatData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // A null result or null data shows error 1005 instead of the chat list.
                if (model!=null && model.getData() != null) {
                    mvpView.getCurrentChatListSuccess(model.getData().getCurrentChats());
                }else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
