/*
 * Drives a member-center screen with two server calls: reading the member's recharge records and
 * activating membership with a code. Both convert HomeApp.memberId with Long.valueOf before the
 * request. Results flow back to the view attached in the constructor. Activation also shows a top
 * toast and saves the returned member locally.
 */
package com.ralsatro.searchs.presenter.member;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.member.CoinOrderBean;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MemberCenterView;

/**
 * 会员中心
 */
public class MemberCenterPresenter extends BasePresenter<MemberCenterView> {

    public MemberCenterPresenter(Context context, MemberCenterView view){
        super();
        this.context = context;
        attachView(view);
    }

    /**
     * 获取充值记录数据
     */
    public void getCoinOrderData() {
        // A null reply leaves the screen on the content layout without calling
        // getRechargeRecordSuccess.
        addSubscription(BuildApi.getAPIService().getCoinOrdersData(Long.valueOf(HomeApp.memberId)), new ApiCallback<HttpResult<CoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<CoinOrderBean> model) {
                mvpView.showLayoutContent();
                if (model != null) {
                    mvpView.getRechargeRecordSuccess(model.getData());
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
     * 激活会员
     * @param code
     */
    public void activationMember(String code){
        // The constant third argument is sent unchanged with every activation, alongside the
        // member id and the code.
        addSubscription(BuildApi.getAPIService().actionMember(Long.valueOf(HomeApp.memberId), code, 4), new ApiCallback<HttpResult<MemberData>>() {

            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                mvpView.showLayoutContent();
                if (model != null){
                    if(!model.isError()){
                        // The toast is anchored on R.id.layout_content and needs context to be an
                        // Activity. The cast throws ClassCastException if the presenter was built
                        // with any other Context.
                        MyToast.showTopToast((Activity) context, R.id.layout_content, "激活成功！");
                        // The member is saved only when both the data and its member are present,
                        // but actionMemberSuccess is called either way.
                        if(model.getData() != null && model.getData().getMember() != null) {
                            AppUtil.saveAccount(model.getData().getMember());
                        }
                        mvpView.actionMemberSuccess();
                    }else{
                        // When the server flags an error, its message is shown and the view's
                        // success callback is skipped.
                        MyToast.showTopToast((Activity) context, R.id.layout_content, model.getErrorMessage());
                    }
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
