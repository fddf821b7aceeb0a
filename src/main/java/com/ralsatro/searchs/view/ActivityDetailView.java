/*
 * Extends BaseLoadView with one callback that hands over the loaded message as a NewsListInfo.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

public interface ActivityDetailView extends BaseLoadView {
    void getMessageDataSuccess(NewsListInfo info);
}
