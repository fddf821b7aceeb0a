/*
 * Extends BaseLoadView with three results: two VoucherRechargeInfo lists delivered together, an
 * AddressAllData object and a YakoolCoinOrderBean.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.recharge.VoucherRechargeInfo;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * 电费充值
 */
public interface ElectricityRechargeView extends BaseLoadView {
    /**
     * Both lists share one element type, so only the argument order tells the type list from the
     * area list.
     */
    void getElectricityListSucceed(List<VoucherRechargeInfo> typeList, List<VoucherRechargeInfo> areaList);
    void getAddressAllSuccess(AddressAllData addressAllData);
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean data);
}
