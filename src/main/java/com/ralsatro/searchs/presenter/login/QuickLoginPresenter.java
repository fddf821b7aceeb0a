/*
 * Drives the phone-code login, the WeChat-authorised login and the SMS code request for a
 * LoginView. Each one subscribes an ApiCallback to a call from BuildApi.getAPIService() through
 * addSubscription. Both login paths share one success sequence: store the member, token and sign
 * (when present) through AppUtil, broadcast the login through IntentUtils and EventBus, close
 * LoginActivity, call setUmAlias, then chain into getChatTokenJson. The loading indicator is
 * hidden on each error branch, but after a successful login only when the chat-token reply
 * arrives. The view must therefore be attached in the constructor before any request starts, since
 * every callback uses mvpView.
 */
package com.ralsatro.searchs.presenter.login;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.activity.login.JointLoginActivity;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.LoginView;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginPresenter extends BasePresenter<LoginView> {


    /**
     * 构造器
     */
    public QuickLoginPresenter(Context context, LoginView pView) {
        // context is inherited from BasePresenter and is later passed to setUmAlias after a
        // successful login.
        this.context = context;
        attachView(pView);
    }



    /**
     * Requests an SMS code for phone through forgetSendRegisterCode. Every reply first hides the
     * loading indicator. A success then shows 发送成功 and calls getCodeSuccess; a server error shows
     * the server's message instead.
     */
    public void sendRegisterCodeSms(String phone) {
        addSubscription(BuildApi.getAPIService().forgetSendRegisterCode(phone),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult requestData) {
                        mvpView.hideLoad();
                        if (!requestData.isError()) {
                            showTopToast("发送成功");
                            mvpView.getCodeSuccess();
                        } else {
                            showTopToast(requestData.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Logs in with mobile and validationCode, sending the stored referral code and sign with them.
     * A server error, or a reply with no data or no member, hides the loading indicator and shows
     * a toast. Otherwise the session is saved and the chat token is fetched, and that request's
     * reply is what finally hides the indicator.
     */
    public void quickLoginReq(String mobile, String validationCode) {
        String referralCode = AppUtil.getReferralCode();

        addSubscription(BuildApi.getAPIService().quickLogin(mobile, validationCode,referralCode,AppUtil.getSign()),
                new ApiCallback<HttpResult<MemberData>>() {
                    @Override
                    public void onSuccess(HttpResult<MemberData> requestData) {
                        if (requestData.isError()) {
                            showTopToast(requestData.getErrorMessage());
                            mvpView.hideLoad();
                        } else {
                            if (requestData.getData() != null && null != requestData.getData().getMember()) {
                                //保存真值
                                AppUtil.saveAccount(requestData.getData().getMember());
                                AppUtil.saveToken(requestData.getData().getToken());

                                // The sign is overwritten only when the reply carries one, so a
                                // previously stored sign survives a reply without it.
                                if (requestData.getData().getSign()!=null){
                                    AppUtil.saveSign(requestData.getData().getSign());
                                }

                                //发送广播通知更新个人中心
                                IntentUtils.notifyPersonalUpdate();
                                IntentUtils.notifyRestart();
                                IntentUtils.notifyToMinCenter();
                                IntentUtils.notifyUpdateCollect(11);
                                // Posts a ProductDetailEvent built from 111 and null to
                                // subscribers of the default EventBus.
                                EventBus.getDefault().post(new ProductDetailEvent(111, null));


                                HomeApp.finishSingleActivityByClass(LoginActivity.class);
                                setUmAlias(context);

                                // The member id and customer name are passed twice, filling both
                                // the userid/name pair and the chatUserId/chatUserName pair.
                                getChatTokenJson(requestData.getData().getMember().getMemberId(), requestData.getData().getMember().getCustomerName(),
                                        requestData.getData().getMember().getMemberId(),requestData.getData().getMember().getCustomerName());


                            } else {
                                // Reached when the server reports no error but returns no data or
                                // no member, so nothing is saved and no screen is closed.
                                mvpView.hideLoad();
                                showTopToast("登录失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures reported through onFailure carry their own message, which is
                        // shown unchanged after the indicator is hidden.
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Logs in or registers through WeChat, sending the WeChat tokens, HomeApp.city, the account
     * fields, the SMS code, the fixed value "4", registerType, the referral code, the sign and
     * warehouseId. Unlike quickLoginReq, a server error shows 登录失败 rather than the server's
     * message. The success path then matches quickLoginReq, except that it also closes
     * JointLoginActivity for registerType "3".
     */
    public void authWeChatLoginReq(String accessToken,
                                   String openId,
                                   String accountName,
                                   String password,
                                   String telephone,
                                   String messageVcCode,
                                   String registerType,
                                   Long warehouseId) {
        String referralCode = AppUtil.getReferralCode();

        // The service takes openId before accessToken, the reverse of this method's parameter order.
        // Keep the swap if either signature changes.
        addSubscription(BuildApi.getAPIService().authWeChatLogin(openId, accessToken,
                HomeApp.city, accountName, password, telephone, messageVcCode, "4",registerType, referralCode,AppUtil.getSign(),warehouseId),
                new ApiCallback<HttpResult<MemberData>>() {
                    @Override
                    public void onSuccess(HttpResult<MemberData> requestData) {
                        if (requestData.isError()) {
                            showTopToast("登录失败");
                            mvpView.hideLoad();
                        } else {
                            if (requestData.getData() != null && null != requestData.getData().getMember()) {
                                //保存真值
                                AppUtil.saveAccount(requestData.getData().getMember());
                                AppUtil.saveToken(requestData.getData().getToken());
                                if (requestData.getData().getSign()!=null){
                                    AppUtil.saveSign(requestData.getData().getSign());
                                }
                                //发送广播通知更新个人中心
                                IntentUtils.notifyPersonalUpdate();
                                IntentUtils.notifyRestart();
                                IntentUtils.notifyToMinCenter();
                                IntentUtils.notifyUpdateCollect(11);
                                EventBus.getDefault().post(new ProductDetailEvent(111, null));
                                HomeApp.finishSingleActivityByClass(LoginActivity.class);
                                // JointLoginActivity is closed only for registerType "3". LoginActivity
                                // is closed for every registerType.
                                if (registerType.equals("3")) {
                                    HomeApp.finishSingleActivityByClass(JointLoginActivity.class);
                                }

                                setUmAlias(context);
                                getChatTokenJson(requestData.getData().getMember().getMemberId(), requestData.getData().getMember().getCustomerName(),
                                        requestData.getData().getMember().getMemberId(),requestData.getData().getMember().getCustomerName());


                            } else {
                                mvpView.hideLoad();
                                showTopToast("登录失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Runs as the last step of both login paths. Every reply hides the loading indicator. Only
     * data holding a non-null, non-empty token is handed to getChatTokenDataSuccess, followed by
     * the 登录成功 toast. A non-error reply with a missing or empty token therefore shows nothing.
     */
    public void getChatTokenJson(Long userid,String name,Long chatUserId,String chatUserName) {

        addSubscription(BuildApi.getAPIService().getChatTokenJson(userid,name,chatUserId,chatUserName),
                new ApiCallback<HttpResult<ChatTokenData>>() {
                    @Override
                    public void onSuccess(HttpResult<ChatTokenData> requestData) {
                        mvpView.hideLoad();
                        if (!requestData.isError()) {

                            if (requestData.getData()!=null&&requestData.getData().getToken()!=null&&!requestData.getData().getToken().isEmpty()){
                                mvpView.getChatTokenDataSuccess(requestData.getData());
                                showTopToast("登录成功");
                            }

                        } else {
                            showTopToast(requestData.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
