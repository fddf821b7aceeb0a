/*
 * One callback passing a url string to the implementer, plus BaseLoadView members.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: QRcordView
 * @package: com.ralsatro.searchs.view
 */

public interface QRcordView extends BaseLoadView {
    void getDataSuccess(String url);
}
