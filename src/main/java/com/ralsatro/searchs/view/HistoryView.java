/*
 * Extends PullAndMoreView with a paged HistoryBean list method and a deletion result that takes no
 * arguments.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.history.HistoryBean;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface HistoryView extends PullAndMoreView {
    void getDataSuccess(int page, List<HistoryBean> data);
    void deleteSuccess();
}
