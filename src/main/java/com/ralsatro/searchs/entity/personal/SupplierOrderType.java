/*
 * Serializable record for an order that is waiting to be accepted, per its header comment. It
 * carries an id, status text, product count, price total, address, show flag and creation time.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 待接单 实体
* 
*/
public class SupplierOrderType implements Serializable {

    public int transferShow;
    public String address;
    public String transferStatusString;
    public long purchaseOrderId;
    public int productNum;
    public double stockPriceTotal;
    public long createdTimestamp; // 订单时间

	/**
	 * Sets only four fields. transferShow stays 0, address stays null and createdTimestamp stays 0
	 * until their setters run. This is the only constructor declared, so the class has no
	 * no-argument constructor.
	 */
	public SupplierOrderType(long purchaseOrderId, String transferStatusString, int productNum, double stockPriceTotal) {
		this.purchaseOrderId = purchaseOrderId;
		this.transferStatusString = transferStatusString;
		this.productNum = productNum;
		this.stockPriceTotal = stockPriceTotal;
	}

	public long getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(long purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public String getTransferStatusString() {
		return transferStatusString;
	}

	public void setTransferStatusString(String transferStatusString) {
		this.transferStatusString = transferStatusString;
	}

	public int getProductNum() {
		return productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	/**
	 * Divides the stored total by 100 as a double, so 2599 returns 25.99. The raw value stays in
	 * the public field.
	 */
	public double getStockPriceTotal() {
		return stockPriceTotal / 100;
	}

	/**
	 * Expects the unscaled value. Writing back a getter result divides it by 100 a second time.
	 */
	public void setStockPriceTotal(double stockPriceTotal) {
		this.stockPriceTotal = stockPriceTotal;
	}

    public int getTransferShow() {
        return transferShow;
    }

    public void setTransferShow(int transferShow) {
        this.transferShow = transferShow;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }
}
