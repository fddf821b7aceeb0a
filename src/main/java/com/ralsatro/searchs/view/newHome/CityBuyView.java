package com.ralsatro.searchs.view.newHome;

import com.ralsatro.searchs.entity.home.CategoryTagData;
import com.ralsatro.searchs.entity.newHome2.CompanyInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface CityBuyView extends PullAndMoreView {

    void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> locallifeCategoryList);
    /**
     * The tagId comes back with the results, so the view can tell which tag they belong to.
     */
    void getListProductsByLayoutTagId(int tagId,List<CompanyInfo> products);
}
