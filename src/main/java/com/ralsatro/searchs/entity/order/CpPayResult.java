/*
 * Pairs an OrderInfo from the mobile payment library's bean package with a message string; both
 * fields are public and can also be reached through plain accessors.
 */
package com.ralsatro.searchs.entity.order;

import com.valbedor.mobilepayment.bean.OrderInfo;

import java.io.Serializable;

public class CpPayResult implements Serializable {
	public OrderInfo params;
	public String sendmsg;

	public OrderInfo getParams() {
		return params;
	}

	public void setParams(OrderInfo params) {
		this.params = params;
	}

	public String getSendmsg() {
		return sendmsg;
	}

	public void setSendmsg(String sendmsg) {
		this.sendmsg = sendmsg;
	}
}
