/*
 * Show and hide callbacks for a loading indicator, which every view interface here inherits.
 */
package com.ralsatro.searchs.view.base;

public interface BaseView {

    void showLoad();

    void hideLoad();
}
