/*
 * Single callback passing a SpaceDetailsData, alongside the inherited BaseLoadView members.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.center.SpaceDetailsData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: SpaceDetailsView
 * @package: com.ralsatro.searchs.view
 */

public interface SpaceDetailsView extends BaseLoadView {
    void getDataSucceed(SpaceDetailsData data);
}
