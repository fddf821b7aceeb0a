/*
 * Extends BaseLoadView with one method that receives a single DepponExpressInfo object.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.DepponExpressInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 德邦物流
 */
public interface DepponExpressView extends BaseLoadView {
    void getLogisticInfoSuccess(DepponExpressInfo data);
}
