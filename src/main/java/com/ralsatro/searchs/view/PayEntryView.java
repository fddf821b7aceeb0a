/*
 * One callback passing a list of ProductBean items, on top of the BaseLoadView members it
 * inherits.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: PayEntryView
 * @package: com.ralsatro.searchs.view
 */

public interface PayEntryView extends BaseLoadView {
    void getSimlarSuccess(List<ProductBean> data);
}
