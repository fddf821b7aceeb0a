package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * MITO集册收藏
 */
public interface MitoAddCollectionView extends BaseLoadView {
    /**
     * Receives the request type and label id back along with the label list.
     */
    void getWapListLabelsSucceed(int type, long labelId, List<CollectionLabelsInfo> data);
    void addCollectionSucceed(String message);
    void addWapLabelsSucceed(CollectionLabelsInfo data);
}
