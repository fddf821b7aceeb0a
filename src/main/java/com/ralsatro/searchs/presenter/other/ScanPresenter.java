/*
 * Acts on a scanned code by calling one of four server actions: confirm a login for the current
 * member, redeem a member code that may open the voucher purchase screen, link to a store staff
 * code, or write off a platform-coin order. Each method posts the scanned string through
 * addSubscription and, on a server reply, hides the loader. The four onSuccess callbacks end with
 * delayFinish whether or not the server reported an error. Transport failures only hide the loader
 * and toast, without calling delayFinish. The view is the plain BaseView, so results surface
 * through toasts and navigation, not through view callbacks.
 */
package com.ralsatro.searchs.presenter.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.ui.activity.coupon.PurchaseVouchersActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.base.BaseView;

public class ScanPresenter extends BasePresenter<BaseView> {


    /**
     * The context is kept because the voucher branch casts it to Activity to start the next
     * screen, so it has to be an Activity whenever that branch can run.
     */
    public ScanPresenter(Context context, BaseView baseView) {
        this.context = context;
        attachView(baseView);
    }

    //通过Json方式扫码登录
    public void scanLogin(String barCode) {
        addSubscription(BuildApi.getAPIService().scanLogin(HomeApp.memberId, barCode),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (model.isError()) {
                            MyToast.showShortToast(model.getErrorMessage());
                        } else {
                            MyToast.showShortToast("登录成功！");
                        }
                        // delayFinish runs after either toast, so a rejected login ends the same
                        // way as an accepted one.
                        delayFinish();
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

    //增加用户购物券
    public void scanMemberTwoBarCode(String barCode) {
        // Unlike scanLogin, this call also sends the token and signature from AppUtil along with
        // the member id.
        addSubscription(BuildApi.getAPIService().scanMemberTwoBarCode(
                AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, barCode),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (model.isError()) {
                            MyToast.showShortToast(model.getErrorMessage());
                        } else {
                            //购物券跳转
                            if (model.getErrorCode() == 101) {
                                long scanmid = model.getScanmid();
                                int voucherType = model.getVoucherType();
                                // scanmid and voucherType from the response are handed to
                                // PurchaseVouchersActivity in a Bundle under those same key names.
                                Bundle mBundle = new Bundle();
                                mBundle.putLong("scanmid", scanmid);
                                mBundle.putInt("voucherType", voucherType);
                                ActivityUtil.startActivity((Activity) context, PurchaseVouchersActivity.class, mBundle);
                                // After the voucher screen is started, onBackPressed runs here and
                                // delayFinish below still runs as well.
                                onBackPressed();
                            }
                        }
                        delayFinish();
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

    //扫描门店员工的二维码，带入门店员工ID
    public void scanMemberBySmidJSON(String barCode) {
        // Only the token, signature and scanned code are sent; no member id is passed explicitly.
        addSubscription(BuildApi.getAPIService().scanMemberBySmidJSON(
                AppUtil.getToken(), AppUtil.getSign(), barCode),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (model.isError()) {
                            MyToast.showShortToast(model.getErrorMessage());
                        } else {
                            // On success the only feedback is notifyToPopVip; no toast is shown.
                            IntentUtils.notifyToPopVip();
                        }
                        delayFinish();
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

    //核销平台币订单
    public void writeOffYakoolCoinOrderJSON(String code) {
        addSubscription(BuildApi.getAPIService().writeOffYakoolCoinOrderJSON(
                AppUtil.getToken(), AppUtil.getSign(), code),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        // The server's message is toasted whatever the outcome and isError is not
                        // checked, so the server supplies the success text too.
                        MyToast.showShortToast(model.getErrorMessage());
                        delayFinish();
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
