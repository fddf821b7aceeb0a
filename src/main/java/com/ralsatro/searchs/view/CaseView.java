/*
 * Extends the pull-and-more view with callbacks for forum categories, a combined HomeForumItem and
 * advertising items. The category callback passes mixed Object items with the head categories, a
 * single secTopicBean and a secTopicBeans list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface CaseView  extends PullAndMoreView {

    void getCategorySuccess(List<Object> info, List<ForumCategory> headData,ForumCategory secTopicBean,List<ForumCategory> secTopicBeans);
    void getSynthesizeDataSuccess(HomeForumItem homeForumItem);
    void getAdvertisingDataSuccess(List<AdvertisingItem> items);
}
