/*
 * Interface of result callbacks for one order: getOrderDetailSuccess passes an OrderDetailData,
 * four methods take no argument, and deleteSingleSuccess passes a boolean needRefresh.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: OrderDetailView
 * @package: com.ralsatro.searchs.view
 */

public interface OrderDetailView extends BaseLoadView {
    void getOrderDetailSuccess(OrderDetailData order);
    void deleteDataSuccess();
    void confirmDataSuccess();
    void refundDataSuccess();
    void takeOverDataSuccess();
    void deleteSingleSuccess(boolean needRefresh);
}
