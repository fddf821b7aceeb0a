/*
 * Extends the pull-and-more view with one callback that delivers the TitleCategory list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface CategoryView extends PullAndMoreView {

    void getDataSuccess(List<TitleCategory> data);
}
