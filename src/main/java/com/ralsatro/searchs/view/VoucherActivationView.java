/*
 * Two callbacks: a notice with no payload after activating a voucher, and one that passes
 * VoucherActivationData.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.coupon.VoucherActivationData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: VoucherActivationView
 * @package: com.ralsatro.searchs.view
 */

public interface VoucherActivationView extends BaseLoadView{
    void activeVoucherSucceed();
    void getVoucherActiveDetailedSucceed(VoucherActivationData data);
}
