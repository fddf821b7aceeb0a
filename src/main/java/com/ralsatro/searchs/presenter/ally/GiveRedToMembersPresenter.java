/*
 * Lets a member send red packets to a friend by phone number and reads the wallet balance,
 * reporting both results to an AllyInviteView. The send call forwards amount, count, type and
 * phone together with the session token and sign, while the balance call takes a balance type.
 * Both are registered with addSubscription, so the network work runs on an IO thread and the
 * callbacks run on the main thread. Both also need the view attached by the constructor first.
 */
package com.ralsatro.searchs.presenter.ally;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AllyInviteView;

public class GiveRedToMembersPresenter extends BasePresenter<AllyInviteView> {

    /**
     * Context is stored for the base class's toast helpers, which cast it to Activity.
     */
    public GiveRedToMembersPresenter(AllyInviteView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 发现财富(发给好友)(充值)
     * @param amount 红包金额
     * @param num 红包数量
     * @param telephone 手机号
     * @param type 红包类型
     */
    public void transferToExperienceMemberForFriendsJSON(long amount, Integer num, int type,
                                                     String telephone) {
        // num is boxed and passed on unchanged, so a null reaches the API call as
        // null.
        addSubscription(BuildApi.getAPIService().transferToExperienceMemberForFriendsJSON(AppUtil.getToken(), AppUtil.getSign(), amount,num,
                type,telephone),
                new ApiCallback<HttpResult>(){
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        // The loader is hidden before branching. On success the view hears of it
                        // before the toast, and both branches toast the server's message field.
                        if(!result.isError()) {
                            mvpView.getDataSuccessed();
                            MyToast.showShortToast(result.getErrorMessage());
                        }else{
                            MyToast.showShortToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures show the error layout for the given code.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 查询个人钱包余额
     */
    public void walletbalanceForMainJSON(Integer balancetype){
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), balancetype),
                new ApiCallback<HttpResult<WalletBalanceBean>>(){
                    @Override
                    public void onSuccess(HttpResult<WalletBalanceBean> result) {
                        mvpView.hideLoad();
                        // The loader is hidden and content shown for every response. On error a
                        // top toast appears over the content, and a null payload on success leaves
                        // the balance display untouched.
                        mvpView.showLayoutContent();
                        if(!result.isError()) {
                            if(result.getData()!=null){
                                mvpView.getWalletBalanceSucceed(result.getData());
                            }
                        }else{
                            showTopToast(result.getErrorMessage());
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

}
