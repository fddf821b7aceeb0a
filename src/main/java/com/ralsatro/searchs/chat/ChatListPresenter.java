/*
 * Loads the paged list of current chats and the chat login token, and passes the results to
 * ChatListView. The one piece of state, pageIndex, is the page the next list request asks for. It
 * starts at 1, is reset to 1 for pageType 2 and 4 before sending, and otherwise changes only in
 * the success callback. The page number is read when the request is built, so one page must arrive
 * before the next is asked for, or both requests ask for the same page.
 */
package com.ralsatro.searchs.chat;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天列表
 */
public class ChatListPresenter extends BasePresenter<ChatListView> {
    private int pageIndex = 1;

    public ChatListPresenter(Context context, ChatListView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 根据ID和名称获取token登录
     */
    public void getChatTokenJson(Long memberId,String memberName,Long chatUserId,String chatUserName) {
        // Same token request as on the detail screen, but an error result here only toasts its
        // message and clears no session.
        addSubscription(BuildApi.getAPIService().getChatTokenJson(memberId,memberName,chatUserId,chatUserName)
                , new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    // Only a non-empty token counts as a login; otherwise nothing is forwarded and
                    // no toast appears.
                    if (result.getData().getToken() != null && !result.getData().getToken().isEmpty()) {
                        mvpView.getChatTokenDataSuccess(result.getData());
                        showTopToast("登录成功");
                    }
                }else {
                    showTopToast(result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg){
                mvpView.hideLoad();
                showTopToast(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }
    /**
     * pageType decides how the result is shown. Type 1 acts as a first load that can show the
     * empty or error layout. Type 2 acts as a pull refresh that stops the refresh indicator. Type
     * 3 acts as load-more that can report no more rows or a failed load.
     */
    public void getCurrentChatListJSON(final int pageType, final Long memberId, final String sign,
                                       final String token, final String keyword)
    {
        // Types 2 and 4 always start from page one; types 1 and 3 use whatever page the last
        // success left.
        if(pageType==2||pageType==4){
            pageIndex=1;
        }
        addSubscription(BuildApi.getChatAPIService().getCurrentChatListJSON(memberId,keyword,pageIndex,sign,token),
                        new ApiCallback<HttpResult<CurrentChatData>>() {
                            @Override
                            public void onSuccess(HttpResult<CurrentChatData> result) {
                                List<CurrentChatInfo> listData=new ArrayList<>();
                                // A null currentChats becomes an empty list, so it takes the empty
                                // or no-more branch.
                                if(result.getData().getCurrentChats()!=null){
                                    listData.addAll(result.getData().getCurrentChats());
                                }
                                mvpView.hideLoad();
                                mvpView.showLayoutContent();
                                // pageType 4 matches no case, so its result only hides the loader
                                // and shows the content layout; no rows reach the view.
                                switch (pageType) {
                                    case 1:
                                        if(listData.size()>0){
                                            mvpView.getCurrentChatListSuccess(pageType,listData);
                                            // Example: a first load of page 1 with rows sets
                                            // pageIndex to 2, so the next load-more asks for page
                                            // 2 and, if rows come back, moves it to 3.
                                            pageIndex=pageIndex+1;
                                        }else{
                                            mvpView.showLayoutEmpty();
                                        }
                                        break;
                                    case 2:
                                        mvpView.stopRefresh();
                                        //刷新加载第一页，成功不包括列表为空的时候
                                        if(listData.size()>0){
                                            mvpView.getCurrentChatListSuccess(pageType,listData);
                                        }else{
                                            mvpView.showLayoutEmpty();
                                        }
                                        // Set to 2 even when page 1 came back empty, so a later
                                        // load-more asks for page 2.
                                        pageIndex=2;
                                        break;
                                    case 3:
                                        if(listData.size()>0){
                                            mvpView.getCurrentChatListSuccess(pageType,listData);
                                            pageIndex=pageIndex+1;
                                        }else{
                                            // pageIndex is not advanced here, so another load-more
                                            // asks for the same page again.
                                            mvpView.loadNoMore();
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                mvpView.hideLoad();
                                // Failures never change pageIndex; pageType 4, and any value not
                                // listed, only hides the loader.
                                switch (pageType) {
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
