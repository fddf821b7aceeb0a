/*
 * Paged callbacks via PullAndMoreView with the same list and banner methods as SynthesizeView, but
 * without its category callback.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface ZongHeView extends PullAndMoreView{
    /**
     * 获取列表信息
     * @param homeForumItem
     */
    void getSynthesizeDataSuccess(HomeForumItem homeForumItem);

    /**
     * 获取轮播图信息
     * @param data
     */
    void getAdvertisingDataSuccess(List<AdvertisingItem> data);
}
