package com.valbedor.mobilepayment.bean;

import com.ralsatro.searchs.entity.order.CpPayInfo;

/**
 * 云闪付下单参数，字段与 CpPayInfo 相同
 */
public class OrderInfo extends CpPayInfo {
}
