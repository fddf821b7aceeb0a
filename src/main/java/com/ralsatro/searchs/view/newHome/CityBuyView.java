package com.ralsatro.searchs.view.newHome;

import com.ralsatro.searchs.entity.home.CategoryTagData;
import com.ralsatro.searchs.entity.newHome2.CompanyInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface CityBuyView extends PullAndMoreView {

    void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> locallifeCategoryList);
    /**
     * type is the request type handed back with the results.
     */
    void getListProductsByLayoutTagId(int type,List<CompanyInfo> products);
}
