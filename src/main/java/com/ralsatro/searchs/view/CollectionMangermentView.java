/*
 * Adds one method to PullAndMoreView that takes a page number and the CollectionLabelsInfo list
 * for that page.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface CollectionMangermentView extends PullAndMoreView{
    void getWapListLabelsSucceed(int page, List<CollectionLabelsInfo> data);
}
