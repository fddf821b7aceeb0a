/*
 * Wraps one page of messages; getData returns null if no list was filled in.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表的一页
 */
public class NewsListData implements Serializable {

    private List<NewsListInfo> data;

    public List<NewsListInfo> getData() {
        return data;
    }
}
