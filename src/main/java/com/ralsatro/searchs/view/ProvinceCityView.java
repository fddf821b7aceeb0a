/*
 * Three callbacks for picking a place, one per level: the province list, the city list and the
 * area list, each delivered by its own call.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.address.AreaEntity;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.entity.address.ProvinceEntity;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: ProvinceCityView
 * @package: com.ralsatro.searchs.view
 */

public interface ProvinceCityView extends BaseLoadView {
    void getProvincesSuccess(List<ProvinceEntity> listData);
    void getCityListSuccess(List<CityEntity> listData);
    void getAreasSuccess(List<AreaEntity> listData);
}
