/*
 * Adds paging outcomes: no further pages, a failed page load, and refresh finished.
 */
package com.ralsatro.searchs.view.base;

public interface PullAndMoreView extends BaseLoadView {
    void loadNoMore();

    void loadMoreFail();

    void stopRefresh();
}
