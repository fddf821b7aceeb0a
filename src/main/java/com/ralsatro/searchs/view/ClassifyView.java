/*
 * Extends PullAndMoreView with a single method that delivers one CategoryData object and no page
 * number.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.category.CategoryData;
import com.ralsatro.searchs.view.base.PullAndMoreView;

/**
 * 分类
 */
public interface ClassifyView extends PullAndMoreView{
    void getDataSuccess(CategoryData data);
}
