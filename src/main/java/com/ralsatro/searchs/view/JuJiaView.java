package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * 聚家
 */
public interface JuJiaView extends BaseLoadView {
    /**
     * The title arrives as a String along with the two lists.
     */
    void getCategorySuccess(List<ForumCategory> cateList, List<ForumCategory> childCateList, String title);
}
