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
     * The only paged view here that also receives a page count with each page.
     */
    void getDataSuccess(int page, List<SupplierInfo> data, int pageCount);
    void getSupplierChequesSuccess(List<ScheduleInfo> data);
    void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data);
    /**
     * The int operating has no range set here, and neither does the one in deliverySuccess.
     */
    void receivingOrderSuccess(int operating);
    void deliverySuccess(int operating);
}
