/*
 * Extends PullAndMoreView with one method that takes a page number and that page's
 * CollectionsPageInfo items.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.mito.CollectionsPageInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * MITO集册收藏
 */
public interface MitoCollectionView extends PullAndMoreView {
    void getDataSuccess(int page, List<CollectionsPageInfo> data);
}
