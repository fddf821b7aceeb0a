/*
 * Extends PullAndMoreView with a paged NewsListInfo method, an unpaged NewsListInfo method and an
 * unpaged CurrentChatInfo list. The two NewsListInfo methods differ only by the page argument.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface NewsListView extends PullAndMoreView {
    void getMessageDataSuccess(int page, List<NewsListInfo> data);
    void getDataSuccess(List<NewsListInfo> data);
    void getCurrentChatListSuccess(List<CurrentChatInfo> data);
}
