/*
 * Extends PullAndMoreView with five results: a VoucherBatchInfo list, a single VoucherBatchInfo,
 * AddressAllData, VoucherAddressInfo and a no-argument order-added signal.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.coupon.VoucherAddressInfo;
import com.ralsatro.searchs.entity.coupon.VoucherBatchInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 下单
 */
public interface IssueVouchersView extends PullAndMoreView {
    /**
     * This list carries no page number, even though the interface extends PullAndMoreView.
     */
    void getListVoucherBatchsSuccess(List<VoucherBatchInfo> voucherList);
    void getVoucherInfoSuccess(VoucherBatchInfo data);
    void getAddressAllSuccess(AddressAllData addressAllData);
    void getVoucherAddressSuccess(VoucherAddressInfo data);
    void getAddIssuingVoucherOrdersSuccess();
}
