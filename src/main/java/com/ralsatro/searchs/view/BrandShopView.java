/*
 * Extends BaseLoadView with one callback that receives the brand shop's ProductInMembersData list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.product.ProductInMembersData;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface BrandShopView  extends BaseLoadView {
    void getBrandShopList(List<ProductInMembersData> productInMembersDataList);
}
