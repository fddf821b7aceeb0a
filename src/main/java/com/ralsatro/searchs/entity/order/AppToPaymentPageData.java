/*
 * Carries three numbers used when moving to a payment page: an int page value and two long ids for
 * the purchase order and the payment, each with a plain getter and setter. All three are 0 until
 * set.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class AppToPaymentPageData implements Serializable {
	private int paymentPage;
	private long purchaseOrderId;
	private long paymentId;
	public int getPaymentPage() {
		return paymentPage;
	}
	public void setPaymentPage(int paymentPage) {
		this.paymentPage = paymentPage;
	}
	public long getPurchaseOrderId() {
		return purchaseOrderId;
	}
	public void setPurchaseOrderId(long purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}
	public long getPaymentId() {
		return paymentId;
	}
	public void setPaymentId(long paymentId) {
		this.paymentId = paymentId;
	}
}
