/*
 * Static arrays holding the titles and drawable ids for the home quick modules and the titles for
 * the favourites and return-centre tabs.
 */
package com.ralsatro.searchs.data;

import com.ralsatro.searchs.R;

/**
 * 首页、收藏、退货等页面的固定标题与图标
 */
public class HomeConstant {

    /**
     * 首页快捷模块，按顺序对应 quickIndex 1 ~ 4：全部商品、空间案例、楼盘户型、新品上架
     * （图标借用已有图片）
     */
    public static final String[] QUICK_MODULE_TITLES = {"全部商品", "空间案例", "楼盘户型", "新品上架"};
    /**
     * Parallel to QUICK_MODULE_TITLES: icon i belongs to title i, and quickIndex n maps to index n
     * - 1. Both arrays must keep the same length and order.
     */
    public static final int[] QUICK_MODULE_ICONS = {R.drawable.product_filter_grid, R.drawable.product_filter_row,
            R.drawable.dzgl, R.drawable.ic_more};

    /** 收藏：第 0 页商品，第 1 页店铺 */
    public static final String[] COLLECT_TYPE_TITLES = {"商品", "店铺"};

    /** 退货中心：第 0 页退货记录，第 1 页申请退货 */
    public static final String[] RETURN_TYPE_TITLES = {"退货记录", "申请退货"};
}
