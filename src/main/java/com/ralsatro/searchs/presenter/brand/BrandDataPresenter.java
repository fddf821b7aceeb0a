/*
 * Requests the brand list for one brand type and the current member, then turns the reply's
 * letter-keyed brand map into display data. Each map entry becomes a BrandItem holding that
 * entry's brands under its key. The key and its brand names are also appended to one flat names
 * list. The view then gets the items, the server's first-letter list and the names together, or
 * nulls and the empty layout when there is nothing to show.
 */
package com.ralsatro.searchs.presenter.brand;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.util.ChatUtil;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.brand.BrandDataInfo;
import com.ralsatro.searchs.entity.brand.BrandItem;
import com.ralsatro.searchs.entity.brand.BrandMapInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.BrandCenterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrandDataPresenter extends BasePresenter<BrandCenterView> {


    /**
     * Reset to 1 by a type of 2, but the request sent below does not include it.
     */
    private int pageIndex = 1;
    List<BrandMapInfo> items = new ArrayList<BrandMapInfo>();
    /**
     * One BrandItem per map entry, rebuilt on every reply that reaches onSuccess.
     */
    List<BrandItem> brands = new ArrayList<BrandItem>();
    /**
     * A flat list in which each map key is followed by its brand names. For entries A with [Audi,
     * Acer] and B with [Bose] it becomes A, Audi, Acer, B, Bose.
     */
    List<String> names = new ArrayList<String>();

    public BrandDataPresenter(Context context, BrandCenterView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    /**
     * A type of 2 resets pageIndex to 1, and other types leave it alone. brandType and
     * substationType are sent to the request unchanged.
     */
    public void getBrandDataReq(int brandType, final int type, Integer substationType) {
        if (type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getSearchBrandList(brandType, HomeApp.memberId, substationType),
                new ApiCallback<HttpResult<BrandDataInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<BrandDataInfo> data) {
                        // On error code 101 the user is sent to login and the alias, account and
                        // chat state are dropped, yet parsing below still runs on the same reply.
                        if (data.isError()) {
                            // 101: the session is no longer valid, force a new login
                            if (data.getErrorCode() == 101) {
                                IntentUtils.redirectToThirdLogin((Activity) context);
                                deleteUmAlias(context);
                                AppUtil.removeAccount();
                                AppUtil.removeChatAccount();
                                ChatUtil.getInstance().close();
                            }
                        }
                        // The lists are cleared before parsing, so each reply replaces the
                        // previous results instead of adding to them.
                        items.clear();
                        brands.clear();
                        names.clear();
                        // When the reply has no data object, the view is not updated at all.
                        if (data != null && data.getData() != null) {
                            Map<String, List<BrandMapInfo>> brandMap = data.getData().getBrandMap();
                            List<String> firstLetters = data.getData().getFirstLetters();
                            // A missing map and an empty first-letter list both lead to the empty
                            // layout.
                            if (brandMap != null && firstLetters.size() > 0) {
                                // Entries are visited in the map's own iteration order, and that
                                // order sets the order of brands and names.
                                Iterator iter = brandMap.entrySet().iterator();
                                while (iter.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iter.next();
                                    Object key = entry.getKey();
                                    items = (List<BrandMapInfo>) entry.getValue();
                                    BrandItem brandItem = new BrandItem();
                                    brandItem.setBrandList(items);
                                    brandItem.setText((String) key);
                                    brands.add(brandItem);
                                    names.add((String) entry.getKey());
                                    for (int i = 0; i < items.size(); i++) {
                                        names.add(items.get(i).getBrandName());
                                    }
                                }
                                mvpView.showLayoutContent();
                                mvpView.getDataSuccess(brands, firstLetters, names);
                            } else {
                                // The view gets nulls before the empty layout is shown, so it must
                                // accept null lists.
                                mvpView.getDataSuccess(null, null, null);
                                mvpView.showLayoutEmpty();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String errorMsg) {
                        // A failed call shows the error layout with the status code, and the lists
                        // keep their last contents.
                        mvpView.showLayoutError(status);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
