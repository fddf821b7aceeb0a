package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * 聚家
 */
public interface JuJiaView extends BaseLoadView {
    /**
     * The checked category id arrives as a String, not a number.
     */
    void getCategorySuccess(List<ForumCategory> cateList, List<ForumCategory> childCateList, String checkCategoryId);
}
