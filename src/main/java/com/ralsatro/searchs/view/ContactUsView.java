package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseView;

/**
 * 联系我们
 */
public interface ContactUsView extends BaseView {
}
