/*
 * Extends the pull-and-more view with a callback for the case list, passed with a type and the
 * AllSelectInfo options, and with separate callbacks for provinces, cities and areas.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.center.AllSelectInfo;
import com.ralsatro.searchs.entity.center.AreaDesignInfo;
import com.ralsatro.searchs.entity.center.CityDesignInfo;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface CaseCenterView extends PullAndMoreView {

    void getCaseListSucceed(int type, List<DesignsInfo> info, List<AllSelectInfo> allSelectInfo);

    void getProvinceSuccess(List<ProvinceData> info);

    /**
     * The city callback carries a boolean isMuch18 next to the CityDesignInfo list.
     */
    void getCitySuccess(boolean isMuch18, List<CityDesignInfo> info);

    void getAreaSuccess(List<AreaDesignInfo> info);
}
