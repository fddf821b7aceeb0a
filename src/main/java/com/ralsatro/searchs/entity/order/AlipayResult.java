/*
 * Bundles what is returned for starting an Alipay payment: a token object from the SDK's alipay
 * package, a long order id and an order string, each with a plain getter and setter.
 */
package com.ralsatro.searchs.entity.order;

import com.ralsatro.bdsdk.alipay.AlipayToken;

import java.io.Serializable;

public class AlipayResult implements Serializable {
	private AlipayToken sParaTempToken;
	private long yakoolCoinOrderId;
	/**
	 * Starts as an empty string instead of null, so getOrderString is non-null unless
	 * setOrderString is called with null.
	 */
	private String orderString = "";

	/**
	 * The accessor names keep the lowercase s after get and set to match the field; renaming them
	 * would change the property name that JavaBeans introspection derives.
	 */
	public AlipayToken getsParaTempToken() {
		return sParaTempToken;
	}
	public void setsParaTempToken(AlipayToken sParaTempToken) {
		this.sParaTempToken = sParaTempToken;
	}
	public long getYakoolCoinOrderId() {
		return yakoolCoinOrderId;
	}
	public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
		this.yakoolCoinOrderId = yakoolCoinOrderId;
	}
	public String getOrderString() {
		return orderString;
	}
	public void setOrderString(String orderString) {
		this.orderString = orderString;
	}
}
