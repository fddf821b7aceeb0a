/*
 * Serializable pair of a secondTitle string and a lubanInstallTotalPrice long, each returned
 * exactly as set with no division by 100.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

public class SecondOptionData implements Serializable{

	private long lubanInstallTotalPrice;
	private String secondTitle;


	public long getLubanInstallTotalPrice() {
		return lubanInstallTotalPrice;
	}

	public void setLubanInstallTotalPrice(long lubanInstallTotalPrice) {
		this.lubanInstallTotalPrice = lubanInstallTotalPrice;
	}

	public String getSecondTitle() {
		return secondTitle;
	}

	public void setSecondTitle(String secondTitle) {
		this.secondTitle = secondTitle;
	}

}
