package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * MITO集册收藏
 */
public interface MitoAddCollectionView extends BaseLoadView {
    /**
     * Receives the total and a user id along with the label list.
     */
    void getWapListLabelsSucceed(int total, long uid, List<CollectionLabelsInfo> data);
    void addCollectionSucceed(String message);
    void addWapLabelsSucceed(CollectionLabelsInfo data);
}
