package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * MITO集册收藏
 */
public interface MitoCancelCollectionView extends BaseLoadView {
    /**
     * msg is the server's message, a String rather than a boolean flag.
     */
    void cancelCollectionSucceed(String msg);
}
