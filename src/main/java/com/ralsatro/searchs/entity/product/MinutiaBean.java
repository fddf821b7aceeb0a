/*
 * Serializable per-SKU record holding an id, code, name, picture path, price, stock, ordering
 * rules, weight and packing volume. Every accessor passes its field through unchanged except
 * getPrice, which divides the stored value by 100.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

public class MinutiaBean implements Serializable {

	private long productMinutiaId;
	private String sku;
	// sku name
	private String skuBrief;
	private String picPath;
	/**
	 * Holds exactly what setPrice was given; only reads through getPrice are scaled down by 100.
	 */
	private int price;
	// 组合库存
	private int virtualNum;
	// 商品是否 按照最小起定量的倍数加购
	private int isNeedMOQMultiple;
	// 常规供货周期
	private int commonSupplyCycle;
	/**
	 * 起订量
	 */
	private int beginOrderNum;
	/**
	 * 克
	 */
	private double gram;
	/**
	 * 包装体积
	 */
	private double packingVolume;

	public double getGram() {
		return gram;
	}

	public void setGram(double gram) {
		this.gram = gram;
	}

	public double getPackingVolume() {
		return packingVolume;
	}

	public void setPackingVolume(double packingVolume) {
		this.packingVolume = packingVolume;
	}

	public int getBeginOrderNum() {
		return beginOrderNum;
	}

	public void setBeginOrderNum(int beginOrderNum) {
		this.beginOrderNum = beginOrderNum;
	}

	public int getCommonSupplyCycle() {
		return commonSupplyCycle;
	}

	public void setCommonSupplyCycle(int commonSupplyCycle) {
		this.commonSupplyCycle = commonSupplyCycle;
	}

	public int getIsNeedMOQMultiple() {
		return isNeedMOQMultiple;
	}

	public void setIsNeedMOQMultiple(int isNeedMOQMultiple) {
		this.isNeedMOQMultiple = isNeedMOQMultiple;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	/**
	 * Integer division truncates toward zero, so a stored 1999 reads as 19 and a stored -150 reads
	 * as -1. The setter takes the unscaled value, so setPrice(getPrice()) turns 1999 into 19
	 * rather than keeping it.
	 */
	public int getPrice() {
		return price / 100;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public long getProductMinutiaId() {
		return productMinutiaId;
	}

	public void setProductMinutiaId(long productMinutiaId) {
		this.productMinutiaId = productMinutiaId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getSkuBrief() {
		return skuBrief;
	}

	public void setSkuBrief(String skuBrief) {
		this.skuBrief = skuBrief;
	}

	public int getVirtualNum() {
		return virtualNum;
	}

	public void setVirtualNum(int virtualNum) {
		this.virtualNum = virtualNum;
	}
}
