/*
 * One callback that delivers two lists in a single call, ProductSeriesListInfo and
 * SupplierBrandsInfo, so the implementer receives both together.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.shop.ProductSeriesListInfo;
import com.ralsatro.searchs.entity.shop.SupplierBrandsInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: 店铺中心
 */

public interface ShopCenterView extends BaseLoadView {
    void getDataSuccess(List<ProductSeriesListInfo> listInfo,List<SupplierBrandsInfo> supplierBrandsInfo);
}
