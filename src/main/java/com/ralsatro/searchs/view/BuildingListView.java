/*
 * Extends the pull-and-more view for a building design list. Besides the page result, companies,
 * provinces, cities and areas each arrive through their own callback, so a screen can fill those
 * selectors separately.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.building.BuildingHomeApartments;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.entity.warehouse.Area;
import com.ralsatro.searchs.entity.warehouse.City;
import com.ralsatro.searchs.entity.warehouse.Province;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface BuildingListView extends PullAndMoreView {
    /**
     * loadType is the request type, while designInfoList holds only the current page.
     */
    void getDataSuccess(int loadType,List<BuildingDesign> designInfoList, List<FilterSection> fliterSectionList, List<BuildingHomeApartments> companyInfo);
    /**
     * Delivers companies alone, using the same BuildingHomeApartments list type that
     * getDataSuccess also carries.
     */
    void getComanySuccess(List<BuildingHomeApartments> companyInfo);
    void getProvinceSuccess(List<Province> provinceInfo);
    void getCitySuccess(List<City> cityInfo);
    void getAreaSuccess(List<Area> areaInfo);

}
