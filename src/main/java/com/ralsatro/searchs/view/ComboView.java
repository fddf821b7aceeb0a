/*
 * Extends PullAndMoreView with one method that delivers ComboListInfo items together with an int
 * index.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.combo.ComboListInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 套餐列表
 */
public interface ComboView extends PullAndMoreView {
    void getComboListSucceed(int index, List<ComboListInfo> data);
}
