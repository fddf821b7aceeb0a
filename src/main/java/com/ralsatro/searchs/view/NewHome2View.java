/*
 * Extends PullAndMoreView with one method that receives a single NewHome2Data object rather than a
 * paged list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.newHome2.NewHome2Data;
import com.ralsatro.searchs.view.base.PullAndMoreView;

public interface NewHome2View extends PullAndMoreView {
    void getShowSearchAppHomeSuccess(NewHome2Data data);
}
