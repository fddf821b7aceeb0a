/*
 * Serializable pair of maps describing a product's attributes. One map goes from an attribute
 * group name to a list of string-keyed option maps. The other goes from a combination key to its
 * MinutiaCombinate record. Both are stored and returned by reference with no checks, so either is
 * null until set.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 属性类
 * 
 */
public class MinutiaData implements Serializable {
	/**
	 *  {"颜色":[{minutiaId:主键,minutiaName:颜色名称,hasImg:是否有图}],
	 *  "尺码":[{minutiaId:主键,minutiaName:尺码名称,hasImg:是否有图]}
	 *
	 */
	private Map<String,List<Map<String, String>>> _productMinutia;
	/**
	 * {"黑色,L":{skuBrief:属性描述,sku:sku,promotionPrice:促销价格,price:原价,productMinutiaId:productMinutiaId主键Id},
	 * "黑色,M":{skuBrief:属性描述,sku:sku,promotionPrice:促销价格,price:原价,productMinutiaId:productMinutiaId主键Id}}
	 */
	private Map<String, MinutiaCombinate> minutias;

	public Map<String, List<Map<String, String>>> get_productMinutia() {
		return _productMinutia;
	}

	public void set_productMinutia(
			Map<String, List<Map<String, String>>> _productMinutia) {
		this._productMinutia = _productMinutia;
	}

	public Map<String, MinutiaCombinate> getMinutias() {
		return minutias;
	}

	/**
	 * The map is kept by reference, so entries the caller adds later are visible through
	 * getMinutias.
	 */
	public void setMinutias(Map<String, MinutiaCombinate> minutias) {
		this.minutias = minutias;
	}
}
