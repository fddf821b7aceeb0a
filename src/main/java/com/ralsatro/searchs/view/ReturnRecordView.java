/*
 * Paged callback via PullAndMoreView, delivering a page number with the ReturnRecord items loaded
 * for it.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.returns.ReturnRecord;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: ReturnRecordView
 * @package: com.ralsatro.searchs.view
 */

public interface ReturnRecordView extends PullAndMoreView{
    void getDataSuccess(int page, List<ReturnRecord> data);
}
