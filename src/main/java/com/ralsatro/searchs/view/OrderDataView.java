package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 订单列表
 */
public interface OrderDataView extends PullAndMoreView {
    /**
     * The int is the request type, which other lists name page.
     */
    void getDataSuccess(int type, List<Object> data);
    void deleteDataSuccess();
    void confirmDataSuccess();
    void buyAgainSuccess();
}
