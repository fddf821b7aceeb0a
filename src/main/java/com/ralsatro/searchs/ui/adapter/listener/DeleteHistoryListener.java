/*
 * Callback contract delivering a row position and the HistoryBean associated with that row.
 */
package com.ralsatro.searchs.ui.adapter.listener;

import com.ralsatro.searchs.entity.history.HistoryBean;

public interface DeleteHistoryListener {
    void deleteHistoryItem(int position, HistoryBean historyBean);
}
