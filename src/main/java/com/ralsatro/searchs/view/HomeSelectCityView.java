/*
 * Extends BaseLoadView with a HomeSelectCityData result and a city update result. The update
 * result carries a Member and a CityMapInfo together.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.home.HomeSelectCityData;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.view.base.BaseLoadView;

public interface HomeSelectCityView extends BaseLoadView {
    void getCityStationSuccess(HomeSelectCityData data);
    void updateCitySuccess(Member member, CityMapInfo cityMapInfo);
}
