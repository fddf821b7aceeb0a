/*
 * Success callbacks that ChatDetailsPresenter calls, one per request: the chat token, a
 * conversation's CurrentChatInfo and the quick-phrase list. Loading and layout switching come from
 * BaseLoadView.
 */
package com.ralsatro.searchs.chat;

import com.ralsatro.searchs.entity.useful.UsefulExpressionInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface ChatDetailsView extends BaseLoadView {
    /**
     * 获取Token成功
     */
    void getChatTokenDataSuccess(ChatTokenData result);

    /**
     * 获取聊天详情成功
     */
    void getCurrentChatSuccess(CurrentChatInfo result);

    /**
     * 获取常用聊天语句成功
     */
    void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> result);
}
