/*
 * Holds an order number string and a long amount with plain accessors. The amount here is a whole
 * number, unlike the string OrderAmt in CpPayInfo, so any conversion between the two happens
 * elsewhere.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class ObtionOrderInfo implements Serializable {
	private String MerOrderNo;
	private long OrderAmt;

	public String getMerOrderNo() {
		return MerOrderNo;
	}

	public void setMerOrderNo(String merOrderNo) {
		MerOrderNo = merOrderNo;
	}

	public long getOrderAmt() {
		return OrderAmt;
	}

	public void setOrderAmt(long orderAmt) {
		OrderAmt = orderAmt;
	}
}
