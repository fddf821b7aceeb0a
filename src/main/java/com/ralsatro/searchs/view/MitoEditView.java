/*
 * Extends BaseLoadView with rename and delete results, and each carries only a message string.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * MITO集册收藏
 */
public interface MitoEditView extends BaseLoadView{
    void wapModefyCollectionLabelNameSucceed(String message);
    void wapDelLabelSucceed(String message);
}
