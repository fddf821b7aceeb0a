/*
 * Three callbacks for a return request: one passes ReturnData, one a token string, and one signals
 * a successful submit with no payload.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.ReturnData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: ReturnView
 * @package: com.ralsatro.searchs.view
 */

public interface ReturnView extends BaseLoadView {
    void getDetailOrderItemProductJSON(ReturnData data);
    void getTokenSucceed(String token);
    void submitRejectProductSucceed();
}
