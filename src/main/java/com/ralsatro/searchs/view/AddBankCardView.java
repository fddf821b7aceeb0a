/*
 * Extends BaseLoadView with one callback, taking no arguments, that signals the request succeeded.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

public interface AddBankCardView extends BaseLoadView {
    void getDataSuccessed();

}
