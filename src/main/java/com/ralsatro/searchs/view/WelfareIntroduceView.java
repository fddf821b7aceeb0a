/*
 * One callback with no payload, beside the members inherited from BaseLoadView.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: WelfareIntroduceView
 * @package: com.ralsatro.searchs.view
 */

public interface WelfareIntroduceView extends BaseLoadView {
    void getDataSuccessed();
}
