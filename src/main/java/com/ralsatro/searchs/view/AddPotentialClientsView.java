/*
 * Extends BaseLoadView with one callback, taking no arguments, that signals adding succeeded.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

public interface AddPotentialClientsView extends BaseLoadView {
    void addDataSuccess();

}
