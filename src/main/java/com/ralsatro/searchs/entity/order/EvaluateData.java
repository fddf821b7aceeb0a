/*
 * Reports two comment counts, one with comments and one without, alongside a nested
 * EvaluateItemData that holds the item list, all through plain getters and setters. The counts are
 * stored separately, so nothing ties them to each other or to the size of the nested list.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class EvaluateData implements Serializable {
	private int countIsCommentYes;
	private int countIsCommentNot;
	private EvaluateItemData orderItemProductsData;
	public int getCountIsCommentYes() {
		return countIsCommentYes;
	}
	public void setCountIsCommentYes(int countIsCommentYes) {
		this.countIsCommentYes = countIsCommentYes;
	}
	public int getCountIsCommentNot() {
		return countIsCommentNot;
	}
	public void setCountIsCommentNot(int countIsCommentNot) {
		this.countIsCommentNot = countIsCommentNot;
	}
	public EvaluateItemData getOrderItemProductsData() {
		return orderItemProductsData;
	}
	public void setOrderItemProductsData(EvaluateItemData orderItemProductsData) {
		this.orderItemProductsData = orderItemProductsData;
	}
}
