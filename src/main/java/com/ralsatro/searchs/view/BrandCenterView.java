/*
 * Extends the pull-and-more view with one callback that delivers the brand items together with two
 * separate String lists, prefixList and floorList.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.brand.BrandItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface BrandCenterView extends PullAndMoreView {
    void getDataSuccess(List<BrandItem> brandItemList,List<String> prefixList,List<String> floorList);

}
