package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 商品是否有线下门店的查询结果
 */
public class IsHaveWarehouseData implements Serializable {
}
