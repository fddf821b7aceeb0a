/*
 * Paged home-forum callbacks via PullAndMoreView: a HomeForumItem payload, a list of
 * AdvertisingItem banners, and category data.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * getCategorySuccess mixes an untyped List<Object> with ForumCategory lists and a single
 * ForumCategory as its third argument, so implementers must cast the first list's entries
 * themselves.
 */
public interface SynthesizeView extends PullAndMoreView{
    /**
     * 获取列表信息
     * @param listData
     */
    void getSynthesizeDataSuccess(HomeForumItem listData);

    /**
     * 获取轮播图信息
     * @param listData
     */
    void getAdvertisingDataSuccess(List<AdvertisingItem> listData);

    /***
     * 获取分类信息
     */
    void getCategorySuccess(List<Object> categoryLevel, List<ForumCategory> mSyn_firstCateJSONList,
                                   ForumCategory mSyn_secondCateJSONList, List<ForumCategory> mSyn_thirdCate);
}
