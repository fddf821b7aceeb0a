package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.mito.FlterFieldData;
import com.ralsatro.searchs.entity.mito.MitoInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 集册
 */
public interface MitoView extends PullAndMoreView {
    /**
     * Gets the list with the request type and filter fields; the filter list is separate from the items.
     */
    void getMitoListSucceed(int type, List<MitoInfo> data, List<FlterFieldData> selectData);
    void getAdvertisingDataSuccess(List<AdvertisingItem> data);
}
