/*
 * Extends PullAndMoreView with one method that takes a page number and that page's WarehousesInfo
 * entries.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.WarehousesInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 线下门店列表
 */
public interface OfflineShopListView extends PullAndMoreView {
    void getDataSuccess(int page, List<WarehousesInfo> data);
}
