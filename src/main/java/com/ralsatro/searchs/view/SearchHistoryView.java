/*
 * Search-screen callbacks: history entries with a list of key strings, a delete notice with no
 * payload, and two suggestion lists, WapListKWBean and LinkKeyWordsBean1, each passed with a
 * searchKey string.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.good.LinkKeyWordsBean1;
import com.ralsatro.searchs.entity.good.SearchHistory;
import com.ralsatro.searchs.entity.good.WapListKWBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: 历史数据
 */

public interface SearchHistoryView extends BaseLoadView{
    void getDataSuccess(List<SearchHistory> data, List<String> key);
    void deleteDataSuccess();
    void getWapListKWSuccess(List<WapListKWBean> data, String searchKey);
    void getLinkKeyWordsSuccess(List<LinkKeyWordsBean1> data, String searchKey);
}
