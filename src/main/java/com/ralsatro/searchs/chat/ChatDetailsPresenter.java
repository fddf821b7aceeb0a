/*
 * Runs the chat detail screen's network requests through addSubscription and passes each result to
 * the attached ChatDetailsView. There are four requests, and none depends on another: a chat login
 * token, one conversation's details, the member's saved quick phrases, and an upload token that is
 * then handed with the image data to UploadChatPicTask. The only state is the context and mvpView
 * held by BasePresenter. The constructor must therefore run before any request, because the
 * callbacks reach the view or the context.
 */
package com.ralsatro.searchs.chat;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.entity.useful.UsefulExpressionData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.task.UploadChatPicTask;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;

/**
 * 聊天详情
 */
public class ChatDetailsPresenter extends BasePresenter<ChatDetailsView> {

    /**
     * The context is stored before attachView. The token request later casts it to Activity and
     * the upload step passes it to UploadChatPicTask, so the hosting Activity is what belongs
     * here.
     */
    public ChatDetailsPresenter(Context context, ChatDetailsView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 根据ID和名称获取token登录
     */
    public void getChatTokenJson(Long memberId,String memberName,Long chatUserId,String chatUserName) {
        addSubscription(BuildApi.getAPIService().getChatTokenJson(memberId,memberName,chatUserId,chatUserName)
                , new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> result) {

                if (result.isError()) {
                    // On error code 101 the cast requires the context to be an Activity. Control
                    // then falls through, so the loader is still hidden and the server's error
                    // message is still toasted after the session is cleared.
                    if(result.getErrorCode()==101){
                        //token过期,重新登录
                        IntentUtils.redirectToThirdLogin((Activity) context);
                        deleteUmAlias(context);
                        AppUtil.removeAccount();
                        AppUtil.removeChatAccount();
                        ChatUtil.getInstance().close();
                    }
                }
                mvpView.hideLoad();
                if (!result.isError()) {
                    // A successful result with a null or empty token fires no callback and no
                    // toast, although the loader has already been hidden.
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
     * 获取单个会话详情
     */
    public void getCurrentChatJSON(final Integer senderType, final Long senderId, String senderName,
                                   Long senderCurrentId, String senderCurrentName, Integer receiverIdType, Long receiverId,
                                   String receiverName, Long receiverCurrentId, String receiverCurrentName,
                                   Long productId, String sign,String token) {
        // All thirteen arguments go unchanged to the chat API service, which is a different
        // service from the one the other three requests use.
        addSubscription(BuildApi.getChatAPIService().getCurrentChatJSON(senderType,senderId,senderName,senderCurrentId,
                senderCurrentName,receiverIdType,receiverId,receiverName,receiverCurrentId,receiverCurrentName,productId,sign,token)
                , new ApiCallback<HttpResult<CurrentChatData>>() {
            @Override
            public void onSuccess(HttpResult<CurrentChatData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // The content layout is shown even when data or currentChat is null; in that case
                // the view simply gets no details callback.
                if(result.getData()!=null && result.getData().getCurrentChat()!=null){
                    mvpView.getCurrentChatSuccess(result.getData().getCurrentChat());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取常用聊天语句
     */
    public void getListUsefulExpressions() {
        // HomeApp.memberId is read when the request is built, so it must already hold the
        // signed-in member.
        addSubscription(BuildApi.getAPIService().getListUsefulExpressions(HomeApp.memberId)
                , new ApiCallback<HttpResult<UsefulExpressionData>>() {
                    @Override
                    public void onSuccess(HttpResult<UsefulExpressionData> result) {
                        mvpView.hideLoad();
                        // Only a null data object is filtered out; a null phrase list inside it is
                        // passed to the view as it is.
                        if(result.getData()!=null){
                            mvpView.getUsefulExpressionsSuccess(result.getData().getUsefulExpressions());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取上传凭证并上传聊天图片
     */
    public void getTokenReq(final byte[] imageBytes, final String mime, final String imageUrl) {
        // Uploading takes two steps. This request fetches a Token, and only its resource token is
        // then given to a new UploadChatPicTask, along with the untouched bytes, mime type and
        // imageUrl.
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                // A null Token ends the flow with no upload and no toast.
                if (null != model) {
                    new UploadChatPicTask(context, imageBytes, mime,imageUrl,model.getResourceToken());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Any failure here shows one fixed retry-later message, whatever errorMsg says.
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
