/*
 * Single callback passing a whole list of ReturnBean items; it takes no page number, unlike the
 * PullAndMoreView interfaces.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.ReturnBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: OrderReturnListView
 * @package: com.ralsatro.searchs.view
 */

public interface OrderReturnListView extends BaseLoadView {
    void getWapOrdersReturningListSucceed(List<ReturnBean> data);
}
