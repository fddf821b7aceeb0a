/*
 * Two parallel arrays for the order entries: ORDER_TYPE_IMAGES[i] is the icon for
 * ORDER_TYPE_NAMES[i], so they must change together.
 */
package com.ralsatro.searchs.data;

import com.ralsatro.searchs.R;

/**
 * “我的”页面的订单入口：待付款、待发货（打开对应状态的订单列表），待评价，退货
 * （图标借用已有图片）
 */
public class OrderConstant {

    public static final String[] ORDER_TYPE_NAMES = {"待付款", "待发货", "待评价", "退货"};
    public static final int[] ORDER_TYPE_IMAGES = {R.drawable.dingdan, R.drawable.wbdd,
            R.drawable.star_normal_icon, R.drawable.back_icon};
}
