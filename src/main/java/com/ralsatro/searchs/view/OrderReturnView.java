/*
 * Callbacks for a return form: one passes a ReturnSingle, the other a token string together with
 * an int postType.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: OrderReturnView
 * @package: com.ralsatro.searchs.view
 */

public interface OrderReturnView extends BaseLoadView {
    void getOrderReturnSuccess(ReturnSingle detail);
    void getTokenSuccess(String token, int postType);
}
