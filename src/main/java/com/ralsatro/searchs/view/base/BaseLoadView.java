/*
 * Adds four whole-layout states on top of the loading indicator callbacks.
 */
package com.ralsatro.searchs.view.base;

public interface BaseLoadView extends BaseView {

    void showLayoutLoad();//正在加载

    void showLayoutError(int type);//加载失败

    void showLayoutContent();//加载成功

    void showLayoutEmpty();//没有数据
}
