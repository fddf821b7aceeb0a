/*
 * Extends PullAndMoreView with four result methods. Three of them pass untyped Object lists, so
 * implementers must check the element types themselves.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 社区
 */
public interface ForumView extends PullAndMoreView {
    void getDataSuccess(int page, List<Object> itemList, List<Object> mainCateList);
    void sortDataSuccess(int page, List<Object> itemList);
    void getAdvertisingDataSuccess(List<AdvertisingItem> data);
    /**
     * checkCate is a single ForumCategory and is passed separately from both category lists.
     */
    void getCategorySuccess(List<Object> newCateList, List<ForumCategory> cateList, ForumCategory checkCate, List<ForumCategory> childCateList);
}
