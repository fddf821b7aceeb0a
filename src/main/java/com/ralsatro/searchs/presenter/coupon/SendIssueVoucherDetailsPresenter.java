/*
 * Loads paged voucher lists from two endpoints, one filtered by buyer and time and one keyed by a
 * business object, and moves the attached view between first-load, pull-to-refresh and load-more
 * states. Both methods share the one pageIndex field and send it with a fixed page size of 10.
 * Their callbacks advance or reset that field, so the page requested next depends on which earlier
 * calls succeeded. Each success callback treats a missing voucher list as zero items before it
 * chooses between the content, empty, no-more and error views.
 */
package com.ralsatro.searchs.presenter.coupon;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.coupon.SendIssueVoucherData;
import com.ralsatro.searchs.entity.coupon.SendIssueVoucherInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.SendIssueVoucherDetailsView;

import java.util.ArrayList;
import java.util.List;

public class SendIssueVoucherDetailsPresenter extends BasePresenter<SendIssueVoucherDetailsView> {

    /**
     * Next page to request, starting at 1 and shared by both list methods. Example: a first load
     * that returns items moves it to 2, a load more that returns items moves it to 3, and a
     * refresh sets it back to 2.
     */
    private int pageIndex = 1;

    /**
     * Stores the context and attaches the view before any request is made, since the callbacks
     * report through mvpView.
     */
    public SendIssueVoucherDetailsPresenter(Context mContext, SendIssueVoucherDetailsView view) {
        this.context = mContext;
        attachView(view);
    }

    /**
     * 获取投放中和待投放的列表数据
     */
    public void getTargetListVoucherData(final int type, String voucherBatchId, String telephone, String name, Integer buyStatus, Integer timeInterval, Long beginTime, Long endTime) {
        // Types 2 and 4 restart at page 1; types 1 and 3 request whatever page the field currently
        // holds.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // The filter arguments are passed straight through, authentication uses the token and sign
        // from AppUtil, and the page size is fixed at 10.
        addSubscription(BuildApi.getAPIService().getTargetListVoucherData(AppUtil.getToken(), AppUtil.getSign(), AppUtil.getMemberId() + "",
                voucherBatchId, telephone, name, buyStatus, timeInterval, beginTime, endTime, pageIndex, 10), new ApiCallback<HttpResult<SendIssueVoucherData>>() {
            @Override
            public void onSuccess(HttpResult<SendIssueVoucherData> model) {
                // Copying into a fresh list means a null voucher list is handled as an empty page
                // rather than a null.
                List<SendIssueVoucherInfo> infos = new ArrayList<SendIssueVoucherInfo>();

                if (model.getData().getVoucherList() != null) {
                    infos.addAll(model.getData().getVoucherList());
                }

                mvpView.showLayoutContent();

                // 1: 首次加载, 2: 下拉刷新, 3: 加载更多
                switch (type) {
                    // First load: an empty result shows the empty layout and leaves pageIndex
                    // unchanged.
                    case 1:
                        if (infos.size() > 0) {
                            mvpView.getDataSuccess(type, infos);
                            pageIndex += 1;
                        } else {
                            mvpView.showLayoutEmpty();
                        }

                        break;

                    // Refresh always stops the indicator and sets pageIndex to 2, even when page 1
                    // came back empty, so the next load more asks for page 2.
                    case 2:
                        mvpView.stopRefresh();
                        if (infos.size() > 0) {
                            mvpView.getDataSuccess(type, infos);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;

                    // Load more with no items reports the end of the list without advancing
                    // pageIndex.
                    case 3:
                        if (infos.size() > 0) {
                            mvpView.getDataSuccess(type, infos);
                            pageIndex += 1;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;

                    // Any other type, including 4, shows the content layout but passes no list to
                    // the view.
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure pageIndex is left as it is, so retrying a failed load more requests
                // the same page again.
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;

                    case 2:
                        mvpView.stopRefresh();

                        break;

                    case 3:
                        mvpView.loadMoreFail();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 获取所有的卡券列表
     *
     * @param type
     * @param businessObjectId
     */
    public void getListVoucherData(final int type, String businessObjectId) {
        // Same reset rule as the targeted list. Because pageIndex is shared, switching lists
        // without a reset continues the other list's page count.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // Only the token, sign and business object id narrow this query, and the page size is
        // again 10.
        addSubscription(BuildApi.getAPIService().getListVoucherData(AppUtil.getToken(), AppUtil.getSign(),
                businessObjectId, pageIndex, 10), new ApiCallback<HttpResult<SendIssueVoucherData>>() {
            @Override
            public void onSuccess(HttpResult<SendIssueVoucherData> model) {
                List<SendIssueVoucherInfo> infos = new ArrayList<SendIssueVoucherInfo>();

                if (model.getData().getVoucherList() != null) {
                    infos.addAll(model.getData().getVoucherList());
                }

                mvpView.showLayoutContent();

                // Same state handling as the targeted list: first load and load more advance
                // pageIndex only on non-empty pages, and refresh fixes it at 2.
                switch (type) {
                    case 1:

                        if (infos.size() > 0) {
                            mvpView.getDataSuccess(type, infos);
                            pageIndex += 1;
                        } else {
                            mvpView.showLayoutEmpty();
                        }

                        break;

                    case 2:
                        mvpView.stopRefresh();
                        if (infos.size() > 0) {
                            mvpView.getDataSuccess(type, infos);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;

                    case 3:
                        if (infos.size() > 0) {
                            mvpView.getDataSuccess(type, infos);
                            pageIndex += 1;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures hide the loading indicator and leave pageIndex unchanged.
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;

                    case 2:
                        mvpView.stopRefresh();

                        break;

                    case 3:
                        mvpView.loadMoreFail();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
