/*
 * Extends BaseView, not BaseLoadView, with two callbacks taking no arguments: one for the code
 * being obtained and one for the cancel succeeding.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.view.base.BaseView;

public interface CancelAccountView extends BaseView {
    void getCodeSuccess();
    void cancelSuccess();
}
