/*
 * Callback contract delivering a row position and the CollectionShopItemBean at that row to the
 * implementer.
 */
package com.ralsatro.searchs.ui.adapter.listener;

import com.ralsatro.searchs.entity.collection.CollectionShopItemBean;

/**
 *  删除搜藏的商家
 */
public interface DeleteCollectShopListener {
    void deleteCollectShopItem(int position, CollectionShopItemBean s);
}
