/*
 * Extends the pull-and-more view with a callback for a list of BrowsingHistoryData and one, taking
 * no arguments, for a successful delete.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.BrowsingHistoryData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface BrowsingHistoryView extends PullAndMoreView {

    void getDataSuccess(List<BrowsingHistoryData> datas);

    void deleteSuccess();
}
