/*
 * Single callback passing a TransitionData, beside the inherited BaseLoadView members.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.home.TransitionData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: TransitionView
 * @package: com.ralsatro.searchs.view
 */

public interface TransitionView extends BaseLoadView {
    void getTransitionSucceed(TransitionData data);
}
