/*
 * Extends PullAndMoreView with an unpaged UsefulExpressionInfo list result and a no-argument
 * deletion result, so the deleted item is not identified.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.useful.UsefulExpressionInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface ManageUsefulExpressionView extends PullAndMoreView {
    void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> data);
    void deleteUsefulExpressionSuccessed();
}
