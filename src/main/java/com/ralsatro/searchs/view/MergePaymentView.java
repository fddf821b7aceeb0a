package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 合单支付
 */
public interface MergePaymentView extends PullAndMoreView {
    void getDataSuccess(int page, List<Order> data);
    /**
     * The payment id and the total price both arrive as long values.
     */
    void getAppCreatePaymentRecordSucceed(long paymentId);
    void getAppAchieveTotalPaySucceed(long totalPrice);
}
