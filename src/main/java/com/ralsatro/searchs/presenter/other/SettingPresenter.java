/*
 * Runs the settings screen's four server exchanges: a version check that can open an update
 * dialog, binding third-party account ids to the current member, loading the member's settings,
 * and toggling push cancellation. Each request goes through addSubscription and reports to the
 * SettingView. The version check stores the latest update info in updateBean, which the dialog's
 * confirm listener later passes to requestPermission, so that listener depends on a prior check
 * that found an update. A server error, an empty result and a transport failure are all reported
 * to the user as already up to date.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ralsatro.bdsdk.utils.MD5;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.AuthMemberData;
import com.ralsatro.searchs.entity.personal.SettingData;
import com.ralsatro.searchs.entity.update.UpdateBean;
import com.ralsatro.searchs.entity.update.UpdateResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.view.SettingView;
import com.socks.library.KLog;

public class SettingPresenter extends BasePresenter<SettingView> {
    /**
     * Set only when the server returns update info; onConfirmListener reads it when the dialog is
     * confirmed, so it holds the bean from the most recent check.
     */
    private UpdateBean updateBean;

    public SettingPresenter(SettingView view, Context mContext) {
        this.context = mContext;
        attachView(view);
    }

    /**
     * 检查是否有新版本
     */
    public void checkVersionReq() {
        // The checksum argument is built with MD5.encodeWithMD5 on each call; 2 and 1 are passed
        // as given.
        addSubscription(BuildApi.getAPIService().checkVersion(MD5.encodeWithMD5("&keyYOUR_VERSION_CHECK_KEY"), 2, 1),
                new ApiCallback<UpdateResult>() {
                    @Override
                    public void onSuccess(UpdateResult result) {
                        mvpView.hideLoad();
                        // A null result hides the loader and then shows nothing at all.
                        if (result != null) {
                            if (result.isError()) {
                                KLog.e("版本比对结果:" + result.getErrorMassage());
                                showTopToast("已是最新版本");
                                return;
                            }
                            if (result.getResult() == null) {
                                showTopToast("已是最新版本");
                                return;
                            }
                            updateBean = result.getResult();
                            // The server sends versionCode as text and parseInt turns it into the
                            // int that AppUtil.hasNewVersion takes with the context, e.g. "25"
                            // becomes 25; non-numeric text throws NumberFormatException here.
                            int versionCode = Integer.parseInt(updateBean.getVersionCode());
                            KLog.e("最新版本号：------" + versionCode);
                            if (AppUtil.hasNewVersion(context, versionCode)) {
                                // The dialog appears only when a newer version exists, with
                                // onConfirmListener as its confirm action.
                                DialogUtils.showMyselfUpdateDialog(context, updateBean, onConfirmListener);
                            } else {
                                showTopToast("已是最新版本");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        KLog.e("查询版本更新:------" + msg);
                        mvpView.hideLoad();
                        showTopToast("已是最新版本");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private View.OnClickListener onConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards the bean from the latest check to the view's requestPermission.
            mvpView.requestPermission(updateBean);

        }
    };
    private DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    public void BindAppRelation(String sinaMicroblogId, String weChatId, String qqOpenId, String nickname, String appImgUrl) {
        // HomeApp.memberId is boxed with Long.valueOf; the fixed 4 is sent as given with the three
        // ids, nickname and image url.
        addSubscription(BuildApi.getAPIService().bindAppRelation(sinaMicroblogId, weChatId, qqOpenId, nickname, appImgUrl, 4, Long.valueOf(HomeApp.memberId)),
                new ApiCallback<AuthMemberData>() {
                    @Override
                    public void onSuccess(AuthMemberData model) {
                        mvpView.hideLoad();
                        // A server error shows a fixed failure toast and stops. Otherwise the
                        // returned member is saved through AppUtil.saveAccount before the view is
                        // told, so the stored account is updated first.
                        if (model.isError()) {
                            showTopToast("绑定失败");
                            return;
                        }
                        if (model != null && model.getMember() != null) {
                            AppUtil.saveAccount(model.getMember());
                            showTopToast("绑定成功");
                            mvpView.getAppTPRelationSuccess(model.getMember());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures only hide the loader; no message is shown.
                        mvpView.hideLoad();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    //查询设置信息
    public void memberSettingJSON() {
        addSubscription(BuildApi.getAPIService().memberSettingJSON(AppUtil.getToken(), AppUtil.getSign()),
                new ApiCallback<HttpResult<SettingData>>() {
                    @Override
                    public void onSuccess(HttpResult<SettingData> model) {
                        // The response data goes to the view without an isError check, so the view
                        // receives whatever data came back, including null.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        mvpView.getMemberSettingJSONSucceed(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //修改是否取消推送
    public void updateIsCanclePushJSON(final int isCancelPush) {
        // isCancelPush is final so the callback can pass the requested value to the view once the
        // server accepts it.
        addSubscription(BuildApi.getAPIService().updateIsCanclePushJSON(AppUtil.getToken(), AppUtil.getSign(), isCancelPush),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            mvpView.getIsCancelPush(isCancelPush);
                        }
                        // The server's message is toasted for both outcomes, after the view update
                        // on success.
                        showTopToast(model.getErrorMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
