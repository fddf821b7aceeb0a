/*
 * Extends PullAndMoreView with a paged ReturnSingle list method and a separate, unpaged list of
 * integers.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 评价
 */
public interface EvaluateDataView extends PullAndMoreView {
    void getDataSuccess(int page, List<ReturnSingle> data);
    void getEvaluateNumList(List<Integer> data);
}
