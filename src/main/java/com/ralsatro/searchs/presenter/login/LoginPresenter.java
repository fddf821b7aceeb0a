/*
 * Handles sign-in by account and password and by QQ, WeChat and Weibo. A successful login saves
 * the returned member through AppUtil, notifies other screens through IntentUtils and an EventBus
 * ProductDetailEvent, calls setUmAlias, and then calls getChatTokenJson. That chat-token request
 * is the last step: it hides the loading indicator and shows the success toast, so the earlier
 * callbacks hide loading only on their error and failure paths. The WeChat check path first asks
 * the server whether the user already exists and sends new users to the joint-login screen
 * instead.
 */
package com.ralsatro.searchs.presenter.login;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.AuthMemberData;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.login.ThirdLoginActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.LoginView;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Stores the context later passed to setUmAlias and to the joint-login redirect, then attaches
     * the view.
     */
    public LoginPresenter(Context context, LoginView view) {
        this.context = context;
        attachView(view);

    }

    /**
     * 登陆
     *
     */
    public void loginReq(String account, String password) {
        // The stored sign goes with the credentials; the response may carry a new token and sign.
        addSubscription(BuildApi.getAPIService().login(account, password, AppUtil.getSign()), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                // An error response hides loading here because no chat-token request follows to do
                // it.
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                    mvpView.hideLoad();
                } else {
                    // If the response has no member, no further call is made and nothing in this
                    // callback hides the loading indicator.
                    if (result != null && result.getData().getMember() != null) {
                        AppUtil.saveAccount(result.getData().getMember());

                        // Token and sign are saved only when present, so a response without them
                        // leaves the stored values as they are.
                        if (result.getData().getToken() != null) {
                            AppUtil.saveToken(result.getData().getToken());
                        }
                        if (result.getData().getSign() != null) {
                            AppUtil.saveSign(result.getData().getSign());
                        }

                        IntentUtils.notifyRestart();
                        EventBus.getDefault().post(new ProductDetailEvent(111, null));
                        setUmAlias(context);
                        // The member id and customer name are passed twice, once as the customer
                        // and once as the chat user.
                        getChatTokenJson(result.getData().getMember().getMemberId(),
                                result.getData().getMember().getCustomerName(),
                                result.getData().getMember().getMemberId(),
                                result.getData().getMember().getCustomerName());
                    }
                }
            }


            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                // hideLoad comes before the toast, as on every failure path in this class.
                mvpView.hideLoad();

                showTopToast(message);
            }
        });
    }







    /**
     * QQ三方登录
     *
     * @param openId         openId
     * @param nickname       nickname
     * @param appImgUrl      appImgUrl
     */
    public void authQQLoginReq(final String openId, final String nickname, String appImgUrl) {
        // The platform argument is the fixed value 4, as in the WeChat and Weibo requests. The
        // response is an AuthMemberData, so the member is read from it directly rather than
        // through getData.
        addSubscription(BuildApi.getAPIService().authQQLogin(openId, nickname, appImgUrl,
                4),new ApiCallback<AuthMemberData>() {
            @Override
            public void onSuccess(AuthMemberData result) {
                if (result.isError()) {
                    // A fixed failure toast is shown here instead of the server's error message.
                    showTopToast("登录失败");
                    mvpView.hideLoad();
                } else {
                    if (result != null && result.getMember() != null) {
                        // Unlike the password login, this path stores only the account, with no
                        // token or sign, and then sends the personal, centre and collect notices,
                        // with 11 given to notifyUpdateCollect.
                        AppUtil.saveAccount(result.getMember());
                        IntentUtils.notifyPersonalUpdate();
                        IntentUtils.notifyToMinCenter();
                        IntentUtils.notifyUpdateCollect(11);

                        EventBus.getDefault().post(new ProductDetailEvent(111, null));
                        IntentUtils.notifyRestart();
                        // ThirdLoginActivity is closed before the chat-token request is sent.
                        HomeApp.finishSingleActivityByClass(ThirdLoginActivity.class);

                        setUmAlias(context);
                        getChatTokenJson(result.getMember().getMemberId(),
                                result.getMember().getCustomerName(),
                                result.getMember().getMemberId(),
                                result.getMember().getCustomerName());

                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                showTopToast(message);
            }
        });
    }


    /**
     * 微信三方登录
     *
     * @param nickName  昵称
     * @param openId openid
     * @param unionId unionid
     * @param image 头像
     */
    public void authWeiXinLoginReq(final String openId, final String unionId,
                                   final String nickName, final String image) {
        // Follows the QQ flow with both openId and unionId sent; here notifyRestart goes out
        // before the EventBus event.
        addSubscription(BuildApi.getAPIService().authWeixinLogin(openId, unionId, nickName, image,
                4),new ApiCallback<AuthMemberData>() {
            @Override
            public void onSuccess(AuthMemberData result) {
                if (result.isError()) {
                    showTopToast("登录失败");
                    mvpView.hideLoad();
                } else {
                    if (result != null && result.getMember() != null) {
                        AppUtil.saveAccount(result.getMember());
                        IntentUtils.notifyPersonalUpdate();
                        IntentUtils.notifyToMinCenter();
                        IntentUtils.notifyUpdateCollect(11);
                        IntentUtils.notifyRestart();
                        EventBus.getDefault().post(new ProductDetailEvent(111, null));
                        HomeApp.finishSingleActivityByClass(ThirdLoginActivity.class);
                        setUmAlias(context);
                        getChatTokenJson(result.getMember().getMemberId(),
                                result.getMember().getCustomerName(),
                                result.getMember().getMemberId(),
                                result.getMember().getCustomerName());
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                showTopToast(message);
            }
        });
    }

    /**
     * 微信登录校验APP用户是否已经注册
     *
     *
     */
    public void authWeChatLoginExistReq(final String unionid, final String openid, final String accessToken) {
        // The stored referral code and sign go with the unionid, and the first argument is an
        // empty string; openid and accessToken are not sent and are kept only for the redirect.
        String code = AppUtil.getReferralCode();
        addSubscription(BuildApi.getAPIService().authWeChatLoginExist("",unionid,code,AppUtil.getSign()),
                new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                // The error path hides loading itself, since neither the chat-token request nor
                // the redirect follows.
                if (result.isError()) {
                    showTopToast("登录失败");
                    mvpView.hideLoad();
                } else {
                    if (result!=null&&result.getData()!=null) {
                        // An existing member goes through the password-login steps, saving token
                        // and sign when present, and closes LoginActivity rather than
                        // ThirdLoginActivity.
                        if (result.getData().getMember()!=null) {//用户存在
                            AppUtil.saveAccount(result.getData().getMember());

                            if (result.getData().getToken()!=null) {
                                AppUtil.saveToken(result.getData().getToken());
                            }
                            if (result.getData().getSign()!=null) {
                                AppUtil.saveSign(result.getData().getSign());
                            }

                            IntentUtils.notifyPersonalUpdate();
                            IntentUtils.notifyToMinCenter();
                            IntentUtils.notifyUpdateCollect(11);
                            IntentUtils.notifyRestart();
                            EventBus.getDefault().post(new ProductDetailEvent(111, null));
                            HomeApp.finishSingleActivityByClass(LoginActivity.class);
                            setUmAlias(context);
                            getChatTokenJson(result.getData().getMember().getMemberId(),
                                    result.getData().getMember().getCustomerName(),
                                    result.getData().getMember().getMemberId(),
                                    result.getData().getMember().getCustomerName());
                        } else {//用户不存在
                            // A new user is redirected with the accessToken and openid passed in;
                            // this branch does not call hideLoad, and a response with no data does
                            // nothing at all.
                            IntentUtils.redirectToJointLogin(context,accessToken,openid);
                        }
                    }

                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                showTopToast(message);
            }
        });
    }





    /**
     * 微博三方登录
     *
     * @param openId          openId
     * @param nickname        nickname
     * @param appImgUrl       appImgUrl
     */
    public void authSinaLoginReq(final String openId, final String nickname, String appImgUrl) {
        // Weibo login saves the account and skips the personal, centre and collect notices that
        // the QQ and WeChat paths send.
        addSubscription(BuildApi.getAPIService().authSinaLogin(openId, nickname, appImgUrl,4),
                new ApiCallback<AuthMemberData>() {
                    @Override
                    public void onSuccess(AuthMemberData result) {
                        if (result.isError()) {
                            showTopToast("登录失败");
                            mvpView.hideLoad();
                        } else {
                            if (result != null && result.getMember() != null) {

                                AppUtil.saveAccount(result.getMember());

                                IntentUtils.notifyRestart();
                                EventBus.getDefault().post(new ProductDetailEvent(111, null));
                                HomeApp.finishSingleActivityByClass(ThirdLoginActivity.class);
                                setUmAlias(context);
                                getChatTokenJson(result.getMember().getMemberId(),
                                        result.getMember().getCustomerName(),
                                        result.getMember().getMemberId(),
                                        result.getMember().getCustomerName());

                            }

                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.hideLoad();
                        showTopToast(message);
                    }
                });
    }




    /**  请求发送聊天token 和用户信息
     * @param customerId 用户id
     * @param customerName 用户名
     * @param chatUserId 用户聊天id
     * @param chatUserName 用户聊天名称
     */
    public void getChatTokenJson(Long customerId, String customerName, Long chatUserId, String chatUserName) {
        // Finishes every login flow. hideLoad runs on any response, and onFailure also calls
        // hideLoad before showing a toast.
        addSubscription(BuildApi.getAPIService().getChatTokenJson(customerId,customerName,chatUserId,chatUserName), new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    // No data or a null or empty token gives neither a view callback nor a success toast,
                    // even though the account is already saved.
                    if (result.getData()!=null&&result.getData().getToken()!=null&&!result.getData().getToken().isEmpty()) {
                        // The chat token data goes to the view before the toast; this is the only
                        // place in the class that shows the success toast.
                        mvpView.getChatTokenDataSuccess(result.getData());
                        showTopToast("登录成功");

                    }
                } else {
                    // An error here shows the server's message, while the account saved by the
                    // login step stays stored.
                    showTopToast(result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Same order as the other failure paths: hide loading, then show the message.
                mvpView.hideLoad();
                showTopToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
