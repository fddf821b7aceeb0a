/*
 * Extends BaseLoadView with one method that receives a single DesignerInfo object.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.center.DesignerInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 设计师详情
 */
public interface DesignerDetailsView extends BaseLoadView {
    void getDesignerDataSucceed(DesignerInfo designerInfo);
}
