/*
 * Extends BaseLoadView with two callbacks: one receives the AdjustPriceInfo list, the other
 * signals a successful change without data.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.AdjustPriceInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface AdjustPriceView extends BaseLoadView {
    void getDataSuccessed(List<AdjustPriceInfo> infos);
    void getChangedDataSuccessed();
}
