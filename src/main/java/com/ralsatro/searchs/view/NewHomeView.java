/*
 * Extends BaseLoadView with one method that receives an unpaged list of HomeForumItem entries.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface NewHomeView extends BaseLoadView {
    void getForumDataSuccess(List<HomeForumItem> forumItemList);
}
