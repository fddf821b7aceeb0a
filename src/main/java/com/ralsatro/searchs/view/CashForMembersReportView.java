package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * total is the overall record count for the paged member card records.
 */
public interface CashForMembersReportView extends PullAndMoreView {
    void getDataSuccess(int total,List<VipCardRecordInfo> infos);
}
