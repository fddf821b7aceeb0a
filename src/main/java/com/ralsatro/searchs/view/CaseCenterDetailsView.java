/*
 * Extends BaseLoadView with one callback that delivers the loaded CaseCenterDetailsData.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.center.CaseCenterDetailsData;
import com.ralsatro.searchs.view.base.BaseLoadView;

public interface CaseCenterDetailsView extends BaseLoadView {
    void getDataSucceed(CaseCenterDetailsData info);
}
