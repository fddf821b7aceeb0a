/*
 * Serializable holder for a single int flag; the setter accepts any int, not only 0 or 1.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 类目运费
 */
public class FrieghtCategory implements Serializable{
	
	//类目是否全国包邮 0:无 1:有
	private int isLogistics;

	public int getIsLogistics() {
		return isLogistics;
	}

	public void setIsLogistics(int isLogistics) {
		this.isLogistics = isLogistics;
	}

}
