/*
 * Describes one product line within an order: its ids, name, picture, quantities, prices, SKU and
 * supplier, plus several int codes for comments, consignment, refunds, rejects and minimum-order
 * handling. It is a Serializable bean with plain accessors. Fields are declared in among the
 * methods rather than grouped at the top. Only the three price getters transform data, each
 * dividing its stored double by 100.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class OrderItemProduct implements Serializable {
	private int isComment;
	private int rejectedNum;
	/**
	 * rejectedNum and tempCancelNum are independent counts; no accessor relates them to productNum
	 * or num.
	 */
	private int tempCancelNum;

	public int getIsComment() {
		return isComment;
	}

	public void setIsComment(int isComment) {
		this.isComment = isComment;
	}

	public int getRejectedNum() {
		return rejectedNum;
	}

	public void setRejectedNum(int rejectedNum) {
		this.rejectedNum = rejectedNum;
	}

	public int getTempCancelNum() {
		return tempCancelNum;
	}

	public void setTempCancelNum(int tempCancelNum) {
		this.tempCancelNum = tempCancelNum;
	}

	private int consignStatus;
	private int spotGoods;

	public int getConsignStatus() {
		return consignStatus;
	}

	public void setConsignStatus(int consignStatus) {
		this.consignStatus = consignStatus;
	}

	public int getSpotGoods() {
		return spotGoods;
	}

	public void setSpotGoods(int spotGoods) {
		this.spotGoods = spotGoods;
	}

	private long orderItemProductId;
	private String categoryName3;
	private long productId;
	private String productName;
	private int productNum;

	private String productPic;
	/**
	 * productPrice, realUnitPrice and realStockPrice are doubles stored as set and divided by 100
	 * or 100.0 on read; because the fields are doubles, both forms give a floating-point result.
	 */
	private double productPrice;
	private double realUnitPrice;
	private String sku;
	private String skuBrief;
	private long supplierId;
	private String supplierName;
	private double realStockPrice;

	/**
	 * @return the realStockPrice
	 */
	public double getRealStockPrice() {
		// Floating-point division, because the field is a double: a stored 1050 reads as 10.5.
		return realStockPrice/100;
	}

	/**
	 * @param realStockPrice the realStockPrice to set
	 */
	public void setRealStockPrice(double realStockPrice) {
		// Stored unscaled; the getter does the division.
		this.realStockPrice = realStockPrice;
	}

	// 退货申请状态：0 无退货申请，1申请审核中，2通过，3不通过
	private int refundProcess;

	/**
	 * @return the refundProcess
	 */
	public int getRefundProcess() {
		return refundProcess;
	}

	/**
	 * @param refundProcess the refundProcess to set
	 */
	public void setRefundProcess(int refundProcess) {
		// Any int is stored here, including codes outside the four listed above.
		this.refundProcess = refundProcess;
	}

	public long getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(long purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	/**
	 * Declared after its accessors, which Java allows; a member's position in the class does not
	 * affect behavior.
	 */
	private long purchaseOrderId;

	private String remark;
// 供应商是否修改过该订单中的商品，0表示没有修改，1表示修改过
	private int supplierModify;
// 商品最低订购数量
	private int beginOrderNum;
	// 该商品是否需要大包装
	private int isNeedMOQMultiple;
	// 是否显示拒收按钮
	private int isShowRejectBtn;

	public int getIsShowRejectBtn() {
		return isShowRejectBtn;
	}

	public void setIsShowRejectBtn(int isShowRejectBtn) {
		this.isShowRejectBtn = isShowRejectBtn;
	}

	public String getShowRejectStatus() {
		return showRejectStatus;
	}

	public void setShowRejectStatus(String showRejectStatus) {
		this.showRejectStatus = showRejectStatus;
	}

	public int getMostRejectNum() {
		return mostRejectNum;
	}

	public void setMostRejectNum(int mostRejectNum) {
		this.mostRejectNum = mostRejectNum;
	}

	private String showRejectStatus;
	/**
	 * Stored as given and not checked against productNum or rejectedNum.
	 */
	private int mostRejectNum;

	/**
	 * A separate count from productNum; the two are set and read independently.
	 */
	private int num;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public long getOrderItemProductId() {
		return orderItemProductId;
	}

	public void setOrderItemProductId(long orderItemProductId) {
		this.orderItemProductId = orderItemProductId;
	}

	public String getCategoryName3() {
		return categoryName3;
	}

	public void setCategoryName3(String categoryName3) {
		this.categoryName3 = categoryName3;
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

	public double getProductPrice() {
		// A stored 2599 reads as 25.99.
		return productPrice/100.0;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}
	
	public double getRealUnitPrice() {
		// Scaled the same way as productPrice, so a stored 800 reads as 8.0.
		return realUnitPrice/100.0;
	}

	public void setRealUnitPrice(double realUnitPrice) {
		this.realUnitPrice = realUnitPrice;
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

	public long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the supplierModify
	 */
	public int getSupplierModify() {
		return supplierModify;
	}

	/**
	 * @param supplierModify the supplierModify to set
	 */
	public void setSupplierModify(int supplierModify) {
		this.supplierModify = supplierModify;
	}

	/**
	 * @return the beginOrderNum
	 */
	public int getBeginOrderNum() {
		return beginOrderNum;
	}

	/**
	 * @param beginOrderNum the beginOrderNum to set
	 */
	public void setBeginOrderNum(int beginOrderNum) {
		// Nothing ties this minimum to productNum or num; it is stored as set.
		this.beginOrderNum = beginOrderNum;
	}

	public int getIsNeedMOQMultiple() {
		return isNeedMOQMultiple;
	}

	public void setIsNeedMOQMultiple(int isNeedMOQMultiple) {
		// An int flag, returned exactly as set.
		this.isNeedMOQMultiple = isNeedMOQMultiple;
	}

}
