/*
 * Extends PullAndMoreView with one method that receives a single NewHomeData object rather than a
 * paged list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.newHome.NewHomeData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

public interface NewHome1View extends PullAndMoreView {
    void getShowSearchAppHomeSuccess(NewHomeData data);
}
