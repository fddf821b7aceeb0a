/*
 * Paged callback via PullAndMoreView: each call carries the page number and that page's
 * ReturnOrder items.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.returns.ReturnOrder;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: ReturnOrderView
 * @package: com.ralsatro.searchs.view
 */

public interface ReturnOrderView extends PullAndMoreView{
    void getDataSuccess(int page, List<ReturnOrder> data);
}
