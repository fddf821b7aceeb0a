/*
 * Carries a first-payment amount and a total sale price, both stored in fen as the field notes
 * say. Each getter divides a long by 100 and drops the remainder, so a stored 12999 reads as 129.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class OrderFirstPayInfo implements Serializable
{
	/**
	 * 首付金额，单位：分
	 */
	private long firstAmount;
	/**
	 * 商品实际售价金额，单位：分
	 */
	private long totalAmount;
	public long getFirstAmount()
	{
		return firstAmount/100;
	}
	public void setFirstAmount(long firstAmount)
	{
		this.firstAmount = firstAmount;
	}
	public long getTotalAmount()
	{
		return totalAmount/100;
	}
	public void setTotalAmount(long totalAmount)
	{
		this.totalAmount = totalAmount;
	}
}
