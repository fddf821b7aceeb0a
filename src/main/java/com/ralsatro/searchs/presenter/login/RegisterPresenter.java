/*
 * Drives account registration for a LoginView: requesting the registration SMS code, submitting
 * the registration, and loading province, city and area data for the view. After a successful
 * registration it saves the member, plus the token and sign when present. It then broadcasts the
 * change through IntentUtils and EventBus, closes LoginActivity, calls setUmAlias and requests the
 * chat token. The loading indicator is hidden on any error branch, or, on success, only when the
 * chat-token reply arrives.
 */
package com.ralsatro.searchs.presenter.login;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter<LoginView> {


    /**
     * 构造器
     */
    public RegisterPresenter(Context context, LoginView pView) {
        this.context = context;
        attachView(pView);
    }

    /**
     * Submits the registration form. The fixed arguments 500, 500, 4 and 4 are sent between
     * companyCityId and shareSmid, and the stored sign goes before shareType and warehouseId.
     * Argument order must match memberRegister exactly, because many neighbouring parameters share
     * a type: several Strings and several long ids sit side by side.
     */
    public void registerReq(String telephone, String account, String verificationCode,
                            String password, String companyPro, long companyProId, String companyCity,
                            long companyCityId, String shareSmid,int shareType,long warehouseId) {

        addSubscription(BuildApi.getAPIService().memberRegister(telephone, account, verificationCode,
                password, companyPro, companyProId, companyCity, companyCityId, 500, 500, 4, 4, shareSmid,AppUtil.getSign(),shareType,warehouseId),
                new ApiCallback<HttpResult<MemberData>>() {
                    @Override
                    public void onSuccess(HttpResult<MemberData> requestData) {
                        if (requestData.isError()) {
                            showTopToast(requestData.getErrorMessage());
                            mvpView.hideLoad();
                        } else {
                            // With no data or no member, nothing is saved, no notification is sent
                            // and no screen is closed; the loading indicator goes and 注册失败 shows.
                            if (requestData.getData() != null && null != requestData.getData().getMember()) {
                                //保存真值
                                AppUtil.saveAccount(requestData.getData().getMember());
                                // The token and the sign are each saved only when non-null, so a
                                // reply missing either one leaves the stored value unchanged.
                                if (requestData.getData().getToken()!=null){
                                    AppUtil.saveToken(requestData.getData().getToken());
                                }

                                if (requestData.getData().getSign()!=null){
                                    AppUtil.saveSign(requestData.getData().getSign());
                                }

                                IntentUtils.notifyRestart();

                                //发送广播通知更新个人中心
                                IntentUtils.notifyPersonalUpdate();
                                IntentUtils.notifyToMinCenter();
                                // Besides the personal-centre notifications, registration also
                                // notifies cart and brand listeners, and it calls notifyRestart
                                // before notifyPersonalUpdate.
                                IntentUtils.notifyUpdateCartLogin();
                                IntentUtils.notifyUpdateBrandLogin();
                                IntentUtils.notifyUpdateCollect(11);
                                EventBus.getDefault().post(new ProductDetailEvent(111, null));
                                HomeApp.finishSingleActivityByClass(LoginActivity.class);

                                setUmAlias(context);
                                // The member id and customer name fill both the user and chat-user
                                // arguments, and the loading indicator stays up until this request
                                // answers.
                                getChatTokenJson(requestData.getData().getMember().getMemberId(), requestData.getData().getMember().getCustomerName(),
                                        requestData.getData().getMember().getMemberId(),requestData.getData().getMember().getCustomerName());
                            } else {
                                mvpView.hideLoad();
                                showTopToast("注册失败");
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
     * Requests the registration SMS code through registerValidateSmsCode. The reply is handled as
     * in the login presenter's code request: hide the indicator, then show 发送成功 and call
     * getCodeSuccess, or show the server's message.
     */
    public void sendRegisterCodeSms(String phone) {
        addSubscription(BuildApi.getAPIService().registerValidateSmsCode(phone),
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
     * Handles replies as the login chat-token step does, but the success toast reads 注册成功. A
     * non-error reply without a non-empty token hides the indicator and shows nothing.
     */
    public void getChatTokenJson(Long userid, String name, Long chatUserId,String chatUserName) {


        addSubscription(BuildApi.getAPIService().getChatTokenJson(userid,name,chatUserId,chatUserName),
                new ApiCallback<HttpResult<ChatTokenData>>() {
                    @Override
                    public void onSuccess(HttpResult<ChatTokenData> requestData) {
                        mvpView.hideLoad();
                        if (!requestData.isError()) {

                            if (requestData.getData()!=null&&requestData.getData().getToken()!=null&&!requestData.getData().getToken().isEmpty()){
                                mvpView.getChatTokenDataSuccess(requestData.getData());
                                showTopToast("注册成功");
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


    /**
     * Loads the province, city and area data and hands it to getAddressAllSuccess whenever the
     * server reports no error, even if the data is null. Unlike the other requests, its errors are
     * shown through MyToast.showShortToast rather than showTopToast.
     */
    public void  getProvinceCityAreaData(){

        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(),
                new ApiCallback<HttpResult<AddressAllData>>() {
                    @Override
                    public void onSuccess(HttpResult<AddressAllData> requestData) {
                        mvpView.hideLoad();
                        if (!requestData.isError()) {
                            mvpView.getAddressAllSuccess(requestData.getData());
                        } else {
                            MyToast.showShortToast(requestData.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        MyToast.showShortToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

}
