/*
 * Extends BaseLoadView with one method that receives a CollectionLabelsInfo and a message string
 * together.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * MITO集册收藏
 */
public interface MitoAddView extends BaseLoadView {
    void wapAddNewLabelJSON(CollectionLabelsInfo data, String message);
}
