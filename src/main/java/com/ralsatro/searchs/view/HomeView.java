/*
 * Extends PullAndMoreView with one method that takes an untyped, unpaged Object list.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 专供
 */
public interface HomeView extends PullAndMoreView {
    void getDataSuccess(List<Object> data);
}
