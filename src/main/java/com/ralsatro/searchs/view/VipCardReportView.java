/*
 * Paged callback via PullAndMoreView, passing a page number and that page's VipCardRecordInfo
 * entries.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: VipCardReportView
 * @package: com.ralsatro.searchs.view
 */

public interface VipCardReportView extends PullAndMoreView {
    void getDataSuccess(int page, List<VipCardRecordInfo> data);
}
