/*
 * Paged callback through PullAndMoreView, passing a page number and that page's
 * PotentialClientsInfo list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.PotentialClientsInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: 重点客户接口类
 */

public interface PotentialClientsView extends PullAndMoreView {
    void getDataSuccess(int page,List<PotentialClientsInfo> dataList);
}
