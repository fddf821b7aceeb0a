/*
 * A paged WareHouse list via PullAndMoreView with its page number, plus three unpaged callbacks
 * for province, city and area data; these use the warehouse package types, not the address types
 * in ProvinceCityView.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.warehouse.AreaData;
import com.ralsatro.searchs.entity.warehouse.CityData;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;
import com.ralsatro.searchs.entity.warehouse.WareHouse;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: StoreListView
 * @package: com.ralsatro.searchs.view
 */

public interface StoreListView extends PullAndMoreView {
    void getDataSuccess(int page, List<WareHouse> listData);
    void getProvinceSuccess(List<ProvinceData> data);
    void getCitySuccess(List<CityData> data);
    void getAreaSuccess(List<AreaData> data);
}
