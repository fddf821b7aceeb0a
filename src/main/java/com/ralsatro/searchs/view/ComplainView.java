/*
 * Extends BaseLoadView with one no-argument success method, so no result data is passed.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 申诉
 */
public interface ComplainView extends BaseLoadView {
    void getDataSuccessed();
}
