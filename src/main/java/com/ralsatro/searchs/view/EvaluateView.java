package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 添加评价
 */
public interface EvaluateView extends BaseLoadView {
    /**
     * Gets a token and the request code it was fetched for in one callback.
     */
    void getTokenSuccess(String token, int requestCode);
    void getOrderReturnSuccess(ReturnSingle data);
}
