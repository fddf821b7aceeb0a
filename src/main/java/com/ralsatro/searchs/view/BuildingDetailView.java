/*
 * Extends BaseLoadView with a callback that delivers a building's filters and package products,
 * both keyed by String, plus its titles and model. It also adds callbacks for cart and collect
 * results.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.building.BuildingModel;
import com.ralsatro.searchs.entity.building.BuildingTitle;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;
import java.util.Map;

public interface BuildingDetailView extends BaseLoadView {
    void getDataSuccess(Map<String, List<FilterItem>> filterInfoList,Map<String, List<PackageProductItem>> combineInfoList,List<BuildingTitle> titleInfoList, BuildingModel buildingModel);
    /**
     * The three collect callbacks receive the raw HttpResult rather than parsed data.
     */
    void judgeCollectSuccess(HttpResult info);
    void addCartSuccess();
    void addCollectSuccess(HttpResult info);
    void cancelCollectSuccess(HttpResult info);
}
