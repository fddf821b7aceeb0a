/*
 * Extends the pull-and-more view with one callback that delivers ProductBean lists grouped under
 * String keys.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;
import java.util.Map;

public interface CampaignPageView extends PullAndMoreView {
    void getSearchPromotionProductsJSON(Map<String, List<ProductBean>> mapData);
}
