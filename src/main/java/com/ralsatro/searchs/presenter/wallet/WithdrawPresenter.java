/*
 * Sends two variants of the same withdrawal request and reports to the WithdrawView: one carries
 * only withdrawalEvent, the other adds the amount. The balance query drives the content and error
 * layouts and unpacks the member, user count and total money from one response. The submission
 * only hides loading and reports a message. Server errors on either are toasted.
 */
package com.ralsatro.searchs.presenter.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.WithdrawData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.WithdrawView;

/**
 * 提现：withdrawalEvent 1 查询可提现余额和银行卡，2 提交提现申请（金额以分为单位）
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    public WithdrawPresenter(Context context, WithdrawView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 查询可提现余额
     */
    public void getWithdrawYourMoneyData(int withdrawalEvent) {
        addSubscription(BuildApi.getAPIService().getWithdrawYourMoneyData(AppUtil.getToken(), AppUtil.getSign(), withdrawalEvent),
                new ApiCallback<HttpResult<WithdrawData>>() {
            @Override
            public void onSuccess(HttpResult<WithdrawData> model) {
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        WithdrawData data = model.getData();
                        // When data is null this callback is skipped, so the content layout stays
                        // up with no values filled in.
                        mvpView.getWithdrawBalanceSucceed(data.getMember(), data.getTotalUserNum(), data.getTotalUserMoney());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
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
     * 提交提现申请，spand 为提现金额（分）
     */
    public void getWithdrawYourMoneyData2(int withdrawalEvent, long spand) {
        // spand counts fen, so 12.50 yuan is sent as 1250.
        addSubscription(BuildApi.getAPIService().getWithdrawYourMoneyData(AppUtil.getToken(), AppUtil.getSign(), withdrawalEvent, spand),
                new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // hideLoad runs on both outcomes, though this method never shows a loading state
                // itself.
                mvpView.hideLoad();
                if (!model.isError()) {
                    // TextUtils.isEmpty treats null and "" alike, so either one yields the fixed
                    // confirmation text; otherwise the server's own message is passed on.
                    mvpView.getWithdrawBalanceSucceed2(TextUtils.isEmpty(model.getErrorMessage())
                            ? "提现申请已提交" : model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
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
