/*
 * Three notices with no payload, for adding, updating and deleting a useful expression, on top of
 * PullAndMoreView paging.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.PullAndMoreView;

/**
 * @title: UserfuExpressionsView
 * @package: com.ralsatro.searchs.view
 */

public interface UserfuExpressionsView extends PullAndMoreView {
    void addUsefulExpressionSuccessed();
    void updateUsefulExpressionSuccessed();
    void deleteUsefulExpressionSuccessed();
}
