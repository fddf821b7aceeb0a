/*
 * Pageable product list screen that receives each loaded batch of product list data.
 */
package com.ralsatro.searchs.view.base;

import com.ralsatro.searchs.entity.shop.ProductsListData;

import java.util.List;

public interface ShopCenterFragmentView extends PullAndMoreView {
    void getDataSuccess(List<ProductsListData> list);
}
