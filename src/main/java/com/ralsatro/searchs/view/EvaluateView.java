package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 添加评价
 */
public interface EvaluateView extends BaseLoadView {
    /**
     * Gets a token and a user id together in one callback.
     */
    void getTokenSuccess(String token, int userId);
    void getOrderReturnSuccess(ReturnSingle data);
}
