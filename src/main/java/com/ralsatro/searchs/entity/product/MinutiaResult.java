/*
 * Serializable result pairing the list of attribute titles with the list of per-SKU combination
 * records. The constructor sets both at once, and the setters can replace either later. Both lists
 * are kept by reference, and nothing checks that their sizes relate.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.util.List;

public class MinutiaResult implements Serializable {
	private List<MinutiaTitle> minutiaTitles;
	private List<MinutiaCombinate> minutiaCombinates;

	/**
	 * @param titles 属性标题
	 * @param skuDatas 每个sku对应的数据
	 */
	public MinutiaResult(List<MinutiaTitle> titles, List<MinutiaCombinate> skuDatas) {
		minutiaTitles = titles;
		minutiaCombinates = skuDatas;

	}

	public List<MinutiaTitle> getMinutiaTitles() {
		return minutiaTitles;
	}

	public void setMinutiaTitles(List<MinutiaTitle> minutiaTitles) {
		this.minutiaTitles = minutiaTitles;
	}

	public List<MinutiaCombinate> getMinutiaCombinates() {
		return minutiaCombinates;
	}

	public void setMinutiaCombinates(List<MinutiaCombinate> minutiaCombinates) {
		this.minutiaCombinates = minutiaCombinates;
	}
}
