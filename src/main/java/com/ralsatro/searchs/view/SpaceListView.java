/*
 * Paged callbacks via PullAndMoreView in two parallel forms, one for SpaceModelItem rows and one
 * for SpaceGroupItem rows, each also passing the page number, FilterSection list and FilterItem
 * list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: SpaceListView
 * @package: com.ralsatro.searchs.view
 */

public interface SpaceListView extends PullAndMoreView {
    void getDataSuccess(int page, List<SpaceModelItem> spaceList, List<FilterSection> sectionList, List<FilterItem> filterList);

    void getGroupDataSuccess(int page, List<SpaceGroupItem> spaceList, List<FilterSection> sectionList, List<FilterItem> filterList);
}
