/*
 * Extends the pull-and-more view with one callback that passes a total count with the PicsData
 * list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.center.PicsData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface CasePicsView extends PullAndMoreView {
    void getDataSucceed(int total, List<PicsData> info);
}
