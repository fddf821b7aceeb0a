/*
 * Single callback passing one WareHousesListBean, from the order package, to the implementing
 * view.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.WareHousesListBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: WareHouseView
 * @package: com.ralsatro.searchs.view
 */

public interface WareHouseView extends BaseLoadView {
    void getWareHouseSuccess(WareHousesListBean info);
}
