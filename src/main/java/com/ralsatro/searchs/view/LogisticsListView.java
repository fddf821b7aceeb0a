/*
 * Extends PullAndMoreView with one paged method whose items are untyped Objects.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 物流列表
 */
public interface LogisticsListView extends PullAndMoreView {
    void getDataSuccess(int page, List<Object> data);
}
