/*
 * Callbacks for a saved-products list screen: pages of saved entries, similar-item suggestions in
 * four kinds, collect counts and removal, on top of refresh and load-more states.
 */
package com.ralsatro.searchs.view.base;

import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.collection.CollectionShopItemBean;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;

import java.util.List;

/**
 * 商品收藏
 */

public interface CollectionShopView extends PullAndMoreView {

    /**
     * The total page count arrives together with each delivered list.
     */
    void getDataSuccess(int totalPageNumber, List<CollectionShopItemBean> list);

    /**
     * Suggestions come through one callback per kind: products, spaces, packages and buildings.
     */
    void getSimlarSuccess(List<ProductBean> productListData);

    void getSimlarSpaceSuccess(List<SpaceModelItem> spaceModelItemList);

    void getSimlarPackageSuccess(List<SpaceGroupItem> spaceGroupItemList);

    void getSimlarBuildSuccess(List<BuildingDesign> buildingDesignList);

    void getCollectNumList(List<Integer> collectNumList);

    /**
     * Receives the position of the entry that was removed.
     */
    void deleteSuccess(Integer position);
}
