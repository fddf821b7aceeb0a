package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 订单列表
 */
public interface OrderDataView extends PullAndMoreView {
    /**
     * The int is named loadMore here, where other lists use page.
     */
    void getDataSuccess(int loadMore, List<Object> data);
    void deleteDataSuccess();
    void confirmDataSuccess();
    void buyAgainSuccess();
}
