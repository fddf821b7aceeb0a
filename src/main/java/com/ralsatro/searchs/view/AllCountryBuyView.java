/*
 * Extends the pull-and-more view with one callback that receives the header's CategoryTagData
 * list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.home.CategoryTagData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface AllCountryBuyView extends PullAndMoreView {
    void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> info);
}
