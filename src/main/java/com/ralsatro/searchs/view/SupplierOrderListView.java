package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.ScheduleDetailInfo;
import com.ralsatro.searchs.entity.personal.ScheduleInfo;
import com.ralsatro.searchs.entity.personal.SupplierInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: SupplierOrderListView
 * @package: com.ralsatro.searchs.view
 */

public interface SupplierOrderListView extends PullAndMoreView {

    /**
     * The only paged view here that also receives the isNeedDepponConsign flag with each page.
     */
    void getDataSuccess(int page, List<SupplierInfo> data, int isNeedDepponConsign);
    void getSupplierChequesSuccess(List<ScheduleInfo> data);
    void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data);
    /**
     * The int position has no range set here, and neither does the one in deliverySuccess.
     */
    void receivingOrderSuccess(int position);
    void deliverySuccess(int position);
}
