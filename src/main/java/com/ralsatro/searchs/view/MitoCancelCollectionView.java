package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * MITO集册收藏
 */
public interface MitoCancelCollectionView extends BaseLoadView {
    /**
     * The success argument is a String, not a boolean flag.
     */
    void cancelCollectionSucceed(String successful);
}
