/*
 * Fetches the second home screen's data with the stored token and sign and passes it to a
 * NewHome2View. Error code 101 triggers the third-party login redirect, then clears the alias,
 * account and chat account and closes chat. Every reply then clears the loading and refresh
 * indicators, and only a reply with no error flag and with data is delivered.
 */
package com.ralsatro.searchs.presenter.home;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.newHome2.NewHome2Data;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.NewHome2View;

import java.util.ArrayList;
import java.util.List;

public class NewHome2Presenter extends BasePresenter<NewHome2View> {
    private int pageIndex = 1;//页码
    private List<Object> objectList;
    public NewHome2Presenter(Context context,NewHome2View newHomeView){
        this.context = context;
        attachView(newHomeView);
        objectList = new ArrayList<>();
    }
    public void getShowSearchAppHome2Data()
    {
        // The third request argument is null here, unlike the literal 2 that NewHome1Presenter
        // sends to its home request.
        addSubscription(BuildApi.getAPIService().getShowSearchAppHome2Data(AppUtil.getToken(), AppUtil.getSign(),null),
                new ApiCallback<HttpResult<NewHome2Data>>() {
                    @Override
                    public void onSuccess(HttpResult<NewHome2Data> result) {
                        if (result.isError() && result.getErrorCode() == 101) {
                            // The context passed to the constructor must be an Activity for this
                            // cast to succeed.
                            IntentUtils.redirectToThirdLogin((Activity) context);
                            deleteUmAlias(context);
                            AppUtil.removeAccount();
                            AppUtil.removeChatAccount();
                            ChatUtil.getInstance().close();
                        }
                        // These calls run before the error check, so a 101 reply or a reply
                        // without data still leaves the screen out of its loading and refreshing
                        // states.
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        mvpView.stopRefresh();
                        if (result.isError() || result.getData() == null) return;
                        mvpView.getShowSearchAppHomeSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure only the error layout is requested; the loading and refresh
                        // indicators are left as they were.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
