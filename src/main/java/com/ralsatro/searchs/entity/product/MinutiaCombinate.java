/*
 * Serializable per-SKU combination record carrying ids, stock and in-transit counts, ordering
 * rules, weight, volume and several price fields used in promotion and cart views. Eight
 * money-related getters divide the stored value by 100 with truncating integer division, while
 * their setters store the argument unchanged. Setters therefore take the raw unit, and those
 * getters return a value a hundred times smaller. spotPrice and every non-price field are returned
 * exactly as stored.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.util.List;

/**
 * 三级属性组合
 * 
 */
public class MinutiaCombinate implements Serializable{

	/*
	 * {"skuBrief": "黑色 5.5寸","sku": "sku",promotionPrice:"促销价格",price:"原价",productMinutiaId:"productMinutiaId主键Id"
	 * productId:"",virtualNum:"",beginOrderNum:"",skuIdList:""}
	 * 
	 * 促销商品的时候多几个值：picPath,spotPrice（现货价）,commonSupplyCycle（期货）,transitNum（在途）, virtualNum(在途+现货，现货是负数)，beginOrderNum(起订量)
	 */
	/*
	 * 购物车：添加以下属性
	 * 	voucherDiscountPrice:盼盼币折算抵扣金额
		_useVoucherPrice：是否用了盼盼币
		skuListingPrice：商品挂牌价
	 */
	
	private String skuBrief;
	private String sku;
	/**
	 * A long while price is an int, so it can hold larger raw values; both are read back divided
	 * by 100.
	 */
	private long promotionPrice;
	private int price;
	private long productMinutiaId;
	private long productId;
	private int virtualNum;
	private int transitNum;
	private int beginOrderNum;
	/**
	 * Kept as the caller's list reference, and the getter returns that same reference, so changes
	 * made through either side are shared.
	 */
	private List<String> skuIdList;
	private String picPath;
	private int commonSupplyCycle;
	/**
	 * Unlike the other price fields, this is read back exactly as stored, with no division by 100.
	 */
	private long spotPrice;
	private double gram;
	private double packingVolume;
	/**返利金额*/
	private long rebateAmount;
	/*盼盼币折算抵扣金额*/
	private int voucherDiscountPrice;
	/*是否用了盼盼币*/
	private int useVoucherPrice;
	/*商品挂牌价*/
	private int skuListingPrice;
	
	/**
	 * A plain count with no scaling, unlike the price fields around it.
	 */
	private int promotionSales;
	
	public long getRebateAmount() {
		// Truncating long division: a stored 1299 returns 12, and a stored 99 returns 0.
		return rebateAmount/100;
	}

	public void setRebateAmount(long rebateAmount) {
		this.rebateAmount = rebateAmount;
	}
	/**返利价格*/
	private long settlementPrice;
	
	/**
	 * Like settlementPrice, this is stored raw and read back through a getter that divides by 100.
	 */
	private long memberShipPrice;
	
	public long getSettlementPrice() {
		return settlementPrice/100;
	}

	public void setSettlementPrice(long settlementPrice) {
		this.settlementPrice = settlementPrice;
	}

	public long getMemberShipPrice() {
		return memberShipPrice/100;
	}

	public void setMemberShipPrice(long memberShipPrice) {
		this.memberShipPrice = memberShipPrice;
	}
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
	
	public int getCommonSupplyCycle() {
		return commonSupplyCycle;
	}

	public void setCommonSupplyCycle(int commonSupplyCycle) {
		this.commonSupplyCycle = commonSupplyCycle;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getSkuBrief() {
		return skuBrief;
	}

	public void setSkuBrief(String skuBrief) {
		this.skuBrief = skuBrief;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public long getPromotionPrice() {
		return promotionPrice/100;
	}

	public void setPromotionPrice(long promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	/**
	 * Int division truncates toward zero: a stored 1999 returns 19, and a stored -50 returns 0.
	 */
	public  int getPrice() {
		return price/100;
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

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public int getVirtualNum() {
		return virtualNum;
	}

	public void setVirtualNum(int virtualNum) {
		this.virtualNum = virtualNum;
	}

	public int getBeginOrderNum() {
		return beginOrderNum;
	}

	public void setBeginOrderNum(int beginOrderNum) {
		this.beginOrderNum = beginOrderNum;
	}

	public List<String> getSkuIdList() {
		return skuIdList;
	}

	/**
	 * No copy is made and null is accepted, so toString prints the list as given, or prints null.
	 */
	public void setSkuIdList(List<String> skuIdList) {
		this.skuIdList = skuIdList;
	}

	public long getSpotPrice() {
		return spotPrice;
	}

	public void setSpotPrice(long spotPrice) {
		this.spotPrice = spotPrice;
	}

	public int getTransitNum() {
		return transitNum;
	}

	public void setTransitNum(int transitNum) {
		this.transitNum = transitNum;
	}

	/**
	 * Same scaling as the other price getters: a stored 1050 reads as 10.
	 */
	public int getVoucherDiscountPrice() {
		return voucherDiscountPrice/100;
	}

	public void setVoucherDiscountPrice(int voucherDiscountPrice) {
		this.voucherDiscountPrice = voucherDiscountPrice;
	}

	/**
	 * Scaled like the price getters: a stored 250 reads as 2, and any stored value from -99 to 99
	 * reads as 0.
	 */
	public int getUseVoucherPrice() {
		return useVoucherPrice/100;
	}

	public void setUseVoucherPrice(int useVoucherPrice) {
		this.useVoucherPrice = useVoucherPrice;
	}

	/**
	 * A stored 8800 reads as 88; any remainder below 100 is dropped.
	 */
	public int getSkuListingPrice() {
		return skuListingPrice/100;
	}

	public void setSkuListingPrice(int skuListingPrice) {
		this.skuListingPrice = skuListingPrice;
	}

	public int getPromotionSales() {
		return promotionSales;
	}

	public void setPromotionSales(int promotionSales) {
		this.promotionSales = promotionSales;
	}

	@Override
	public String toString() {
		// Prints the raw stored prices, not the values the getters return after dividing by 100.
		// It leaves out gram, packingVolume, rebateAmount, settlementPrice, memberShipPrice, the
		// three voucher and listing fields, and promotionSales.
		return "MinutiaCombinate{" + "skuBrief='" + skuBrief + '\''
				+ ", sku='" + sku + '\'' + ", promotionPrice=" + promotionPrice
				+ ", price=" + price + ", productMinutiaId=" + productMinutiaId
				+ ", productId=" + productId + ", virtualNum=" + virtualNum
				+ ", transitNum=" + transitNum + ", beginOrderNum="
				+ beginOrderNum + ", skuIdList=" + skuIdList + ", picPath='"
				+ picPath + '\'' + ", commonSupplyCycle=" + commonSupplyCycle
				+ ", spotPrice=" + spotPrice + '}';
	}
}
