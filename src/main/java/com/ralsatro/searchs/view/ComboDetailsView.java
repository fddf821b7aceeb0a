/*
 * Extends BaseLoadView with two single-object results, one carrying ComboDetailsData and the other
 * ComboBuyData. Neither result is paged.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.combo.ComboBuyData;
import com.ralsatro.searchs.entity.combo.ComboDetailsData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * 套餐详情
 */
public interface ComboDetailsView extends BaseLoadView {
    void getComboDetailsSucceed(ComboDetailsData data);
    void getComboBuySucceed(ComboBuyData data);
}
