package com.ralsatro.searchs.entity.warehouse;

import com.ralsatro.searchs.entity.order.WareHouseBean;

/**
 * 门店（仓库），字段与 WareHouseBean 相同
 */
public class WareHouse extends WareHouseBean {
}
