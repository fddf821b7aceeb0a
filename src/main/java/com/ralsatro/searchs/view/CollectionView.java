/*
 * Extends PullAndMoreView with a paged CollectionBean result, a deletion result addressed by
 * position, an unpaged list of integers, and four related-item lists.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.collection.CollectionBean;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 收藏
 */
public interface CollectionView extends PullAndMoreView {
    void getDataSuccess(int page, List<CollectionBean> data);
    /**
     * The position is an Integer, so a null value can reach the view.
     */
    void deleteSuccess(Integer position);
    void getCollectNumList(List<Integer> data);
    /**
     * The four getSimlar methods differ only in element type: ProductBean, BuildingDesign,
     * SpaceModelItem and SpaceGroupItem. None of them carries a page number.
     */
    void getSimlarSuccess(List<ProductBean> data);
    void getSimlarBuildSuccess(List<BuildingDesign> data);
    void getSimlarSpaceSuccess(List<SpaceModelItem> data);
    void getSimlarPackageSuccess(List<SpaceGroupItem> data);
}
