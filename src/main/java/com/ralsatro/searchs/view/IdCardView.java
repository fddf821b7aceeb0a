/*
 * Extends BaseLoadView with one no-argument success method that carries no data.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

public interface IdCardView extends BaseLoadView {
    void getDataSuccessed();
}
