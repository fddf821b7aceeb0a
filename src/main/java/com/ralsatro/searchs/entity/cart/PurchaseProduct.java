/*
 * Holds one product line of a purchase order as a serializable value object: identifiers for the
 * order, item, product, detail record and supplier, plus display data, status flags and several
 * price amounts. Every field is read and written through plain accessors that do no validation, so
 * any int, long or null String is accepted. The getters for productPrice, realTotalPrice,
 * realUnitPrice, realUnitPriceAndInstal and voucherDiscountPrice return the stored value divided
 * by 100. Their setters store the value unchanged, so each of these amounts is written on one
 * scale and read on a scale 100 times smaller.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

/**
 * 采购商品
 */
public class PurchaseProduct implements Serializable{
	
	/**
	 * 采购单商品项ID
	 */
	private long purchaseOrderItemId;
	
	
	/**
	 * 采购单ID
	 */
	private int purchaseOrderId;
	
	/**
	 * 商品ID
	 */
	private long productId;
	
	
	
	/**
	 * 商品编号
	 */
	private String productCode;
	
	/**
	 * 商品名称
	 */
	private String productName;
	
	/**
	 * 商品数量
	 */
	private int productNum;
	
	/**
	 * 商品图片地址
	 */
	private String productPic;

	/**
	 * 商品价格
	 */
	private int productPrice;

	/**
	 * 商品类型
	 */
	private int productType;

	/**
	 * 真实商品总价，未减折扣
	 */
	private int realTotalPrice;

	/**
	 * 真实商品单价
	 */
	private int realUnitPrice;

	/**
	 * 商品详细信息ID
	 */
	private long productMinutiaId;

	/**
	 * 供应商ID
	 */
	private long supplierId;

	/**
	 * 0行标品 1非行标品 2 商城设备配件品 3 工艺代工品 4脑瓜定制品 5 虚拟品
	 */
	private int wwwType;

	/**
	 * 0非现货　１现货
	 */
	private int spotGoods;

	/**
	 * 普通商品的货期
	 */
	private int commonSupplyCycle;

	/**
	 * Stored as an int flag with 0 and 1 as the meaningful values per its trailing comment; an
	 * unset field reads as 0.
	 */
	private int isNeedMOQMultiple;//0不会  1会


	/**
	 *purchase_order_item表ID
	 */
	private long orderItemProductId;

	/**
	 * '商品状态：0无 1预约库存不足 2缺货 3下架',
	 */
	private Integer itemProductStatus;

	/**
	 *品牌
	 */
	private String brandName;

	/**
	 * 代金劵折上折
	 */
	private int voucherDiscountPrice;

	/**
	 * 0-正常，1-修改过
	 */
	private int supplierModify;

	/**
	 * 0-不显示，1-需要显示
	 */
	private int isPriceAdjustment;

	/**
	 * 品项使用以旧换新,运费等优惠券，0-不选中，1-选中
	 */
	private int selected;

	/**
	 * 商品skuno
	 */
	private String sku;

	/**
	 * 商品品项摘要(被修改的参数名)
	 */
	private String skuBrief;

	/**
	 * 是否选中
	 */
	private boolean isSelected;

	
	
	/**
	 * The getter sits above the beginOrderNum field it reads, which is fine because Java field
	 * order does not affect access; the value is 0 until setBeginOrderNum runs.
	 */
	public int getBeginOrderNum() {
		return beginOrderNum;
	}

	public void setBeginOrderNum(int beginOrderNum) {
		this.beginOrderNum = beginOrderNum;
	}

	/**
	 * 首次起订数量
	 */
	private int beginOrderNum;


	public long getOrderItemProductId() {
		return orderItemProductId;
	}

	public void setOrderItemProductId(long orderItemProductId) {
		this.orderItemProductId = orderItemProductId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getProductNum() {
		return productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	/**
	 * Integer division truncates toward zero: a stored 12345 returns 123, a stored -150 returns
	 * -1, and anything from -99 to 99 returns 0. The setter keeps the raw value, so
	 * setProductPrice(getProductPrice()) divides the stored price by 100 a second time.
	 */
	public int getProductPrice() {
		return productPrice/100;
	}

	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public int getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(int purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public long getPurchaseOrderItemId() {
		return purchaseOrderItemId;
	}

	public void setPurchaseOrderItemId(long purchaseOrderItemId) {
		this.purchaseOrderItemId = purchaseOrderItemId;
	}

	/**
	 * Uses the same truncating /100 read as getProductPrice, so a stored 9999 returns 99.
	 */
	public int getRealTotalPrice() {
		return realTotalPrice/100;
	}

	public void setRealTotalPrice(int realTotalPrice) {
		this.realTotalPrice = realTotalPrice;
	}

	/**
	 * The unit price is stored on its own and is never recomputed from realTotalPrice and
	 * productNum, so keeping the three consistent is up to the caller.
	 */
	public int getRealUnitPrice() {
		return realUnitPrice/100;
	}

	public void setRealUnitPrice(int realUnitPrice) {
		this.realUnitPrice = realUnitPrice;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * Reads realUnitPriceAndInstal, which is declared just below, with the same truncating /100;
	 * its setter stores the raw amount.
	 */
	public int getRealUnitPriceAndInstal() {
		return realUnitPriceAndInstal/100;
	}

	public void setRealUnitPriceAndInstal(int realUnitPriceAndInstal) {
		this.realUnitPriceAndInstal = realUnitPriceAndInstal;
	}

	private int realUnitPriceAndInstal;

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

	public int getIsNeedMOQMultiple() {
		return isNeedMOQMultiple;
	}

	public void setIsNeedMOQMultiple(int isNeedMOQMultiple) {
		this.isNeedMOQMultiple = isNeedMOQMultiple;
	}

	/**
	 * The field is a boxed Integer, unlike the other status ints, so this returns null until
	 * setItemProductStatus is called, and unboxing that result into an int throws
	 * NullPointerException.
	 */
	public Integer getItemProductStatus() {
		return itemProductStatus;
	}

	public void setItemProductStatus(Integer itemProductStatus) {
		this.itemProductStatus = itemProductStatus;
	}



	/**
	 * Reads the boolean isSelected field, not the int selected field behind getSelected and
	 * setSelected; the two are separate values, and setting one never changes the other.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public long getProductMinutiaId() {
		return productMinutiaId;
	}

	public void setProductMinutiaId(long productMinutiaId) {
		this.productMinutiaId = productMinutiaId;
	}

	public int getCommonSupplyCycle() {
		return commonSupplyCycle;
	}

	public void setCommonSupplyCycle(int commonSupplyCycle) {
		this.commonSupplyCycle = commonSupplyCycle;
	}

	public int getSpotGoods() {
		return spotGoods;
	}

	public void setSpotGoods(int spotGoods) {
		this.spotGoods = spotGoods;
	}

	public int getWwwType() {
		return wwwType;
	}

	public void setWwwType(int wwwType) {
		this.wwwType = wwwType;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * The voucher discount gets the same truncating /100 read as the other price getters, for
	 * example 250 returns 2.
	 */
	public int getVoucherDiscountPrice() {
		return voucherDiscountPrice/100;
	}

	public void setVoucherDiscountPrice(int voucherDiscountPrice) {
		this.voucherDiscountPrice = voucherDiscountPrice;
	}

	public int getSupplierModify() {
		return supplierModify;
	}

	public void setSupplierModify(int supplierModify) {
		this.supplierModify = supplierModify;
	}

	public int getIsPriceAdjustment() {
		return isPriceAdjustment;
	}

	public void setIsPriceAdjustment(int isPriceAdjustment) {
		this.isPriceAdjustment = isPriceAdjustment;
	}

	/**
	 * Returns the int selected flag (0 or 1 per its field comment), which is independent of the
	 * boolean that isSelected() returns.
	 */
	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
