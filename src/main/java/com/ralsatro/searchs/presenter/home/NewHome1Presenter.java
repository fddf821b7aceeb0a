/*
 * Fetches the home screen data with the stored token and sign and passes it to a NewHome1View. An
 * error reply with code 101 first redirects to the third-party login and clears the alias, the
 * stored account and the chat account, and closes chat. After that, like every reply, it clears
 * the loading and refresh indicators. Only a reply with no error flag and with data reaches
 * getShowSearchAppHomeSuccess.
 */
package com.ralsatro.searchs.presenter.home;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.newHome.NewHomeData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.NewHome1View;

import java.util.ArrayList;
import java.util.List;

public class NewHome1Presenter extends BasePresenter<NewHome1View> {
    private int pageIndex = 1;//页码
    private List<Object> objectList;
    public NewHome1Presenter(Context context,NewHome1View newHomeView){
        this.context = context;
        attachView(newHomeView);
        objectList = new ArrayList<>();
    }
    public void getShowSearchAppHomeData()
    {
        addSubscription(BuildApi.getAPIService().getShowSearchAppHomeData(AppUtil.getToken(), AppUtil.getSign(), 2),
                new ApiCallback<HttpResult<NewHomeData>>() {
                    @Override
                    public void onSuccess(HttpResult<NewHomeData> result) {
                        if (result.isError() && result.getErrorCode() == 101) {
                            // The cast requires the presenter's context to be an Activity,
                            // otherwise it throws ClassCastException.
                            IntentUtils.redirectToThirdLogin((Activity) context);
                            deleteUmAlias(context);
                            AppUtil.removeAccount();
                            AppUtil.removeChatAccount();
                            ChatUtil.getInstance().close();
                        }
                        // These calls run for every reply, including the 101 case, so the
                        // indicators are cleared even when no data is delivered.
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        mvpView.stopRefresh();
                        if (result.isError() || result.getData() == null) return;
                        mvpView.getShowSearchAppHomeSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure shows the error layout only; hideLoad and stopRefresh are not
                        // called on this path.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
