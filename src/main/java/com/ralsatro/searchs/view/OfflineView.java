/*
 * Extends BaseLoadView with two no-argument success methods that carry no data.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

public interface OfflineView extends BaseLoadView {
    void getOfflineSucceed();
    void getVoucherSucceed();
}
