/*
 * Serializable holder for a single member code string, returned exactly as set and null before
 * that.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class QRCordInfo implements Serializable {
	
	private String memberTwoBarCode;

	public String getMemberTwoBarCode() {
		return memberTwoBarCode;
	}

	public void setMemberTwoBarCode(String memberTwoBarCode) {
		this.memberTwoBarCode = memberTwoBarCode;
	}
	
	
}
