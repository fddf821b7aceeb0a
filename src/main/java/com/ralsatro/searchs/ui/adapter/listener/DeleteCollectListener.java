/*
 * Callback contract delivering a row position and the CollectionBean at that row to the
 * implementer.
 */
package com.ralsatro.searchs.ui.adapter.listener;

import com.ralsatro.searchs.entity.collection.CollectionBean;

/**
 *  删除搜藏接口
 */
public interface DeleteCollectListener {
    void deleteCollectItem(int position, CollectionBean s);
}
